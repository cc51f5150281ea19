// Stand-in for Minecraft 1.21.1's Entity, not the game's code: the body state that the game sets
// each tick, which the stand-in host sets directly.
package net.minecraft.world.entity;

public abstract class Entity {
    public boolean wasTouchingWater;
    public boolean climbing;
    public boolean riding;
    private boolean onGround = true;

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isInWater() {
        return wasTouchingWater;
    }

    public boolean onClimbable() {
        return climbing;
    }

    public boolean isPassenger() {
        return riding;
    }
}
