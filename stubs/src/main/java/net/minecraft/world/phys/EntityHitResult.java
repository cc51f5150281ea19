// Stand-in for Minecraft 1.21.1's EntityHitResult, not the game's code: the mod only asks whether
// the crosshair is on an entity, so the entity is not kept.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public EntityHitResult(Entity entity) {
    }
}
