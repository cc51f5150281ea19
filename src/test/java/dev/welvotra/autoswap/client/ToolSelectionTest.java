/*
 * Holds the attack key through the test client's tick and checks which hotbar slot is selected, or
 * which stacks traded places, once the end-of-tick listeners have run. Each test sets what the
 * crosshair is on, fills slots, and may change features or the saved config before calling
 * attack(). A better tool already in the hotbar is selected. When the best one is in the main
 * inventory, it trades places with the stack in slot 0.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

/** The best tool or weapon while attack is held, and the slot restored after. */
class ToolSelectionTest extends StandInClientTest {
    /**
     * The KeyMapping used here counts a click only when the key goes from up to down. A second
     * attack() without a release adds no click; the key just stays held for one more tick.
     */
    private void attack() {
        minecraft.options.keyAttack.setDown(true);
        minecraft.tick();
    }

    @Test
    void holdingAttackOnStoneSwapsInTheBestPickaxeFromTheInventory() {
        targetBlock(Blocks.STONE);
        put(0, Items.WOODEN_PICKAXE, 1);
        put(5, Items.DIAMOND_SHOVEL, 1);
        put(20, Items.DIAMOND_PICKAXE, 1);

        // The diamond pickaxe in main slot 20 beats both hotbar tools for stone, so it trades
        // places with slot 0 and the wooden pickaxe lands in slot 20. The diamond shovel in slot 5
        // is passed over.
        attack();

        assertTrue(inventory.getItem(0).is(Items.DIAMOND_PICKAXE));
        assertTrue(inventory.getItem(20).is(Items.WOODEN_PICKAXE));
    }

    @Test
    void aToolThatDropsTheBlockIsSelectedInTheHotbarOverAFasterOneThatDoesNot() {
        targetBlock(Blocks.OBSIDIAN);
        put(3, Items.GOLDEN_PICKAXE, 1);
        put(6, Items.DIAMOND_PICKAXE, 1);

        // The golden pickaxe is faster but does not drop obsidian, so the diamond one wins. It is
        // already in the hotbar, so only the selection moves.
        attack();

        assertEquals(6, inventory.selected);
    }

    @Test
    void theHeldToolIsKeptWhenBlacklistedSneakingInUseOrTheSameItem() {
        targetBlock(Blocks.STONE);
        put(0, Items.WOODEN_PICKAXE, 1);
        put(1, Items.DIAMOND_PICKAXE, 1);
        // This makes slot 1 a worn copy beside the fresh one in slot 2, for the last case.
        inventory.getItem(1).setDamageValue(1000);
        put(2, Items.DIAMOND_PICKAXE, 1);

        // The same snapshot object is edited and saved at each step, so the save below clears the
        // blacklist and keeps every other field as read here.
        var config = AutoSwapConfigStore.createAndGetConfigSnapshot();
        config.toolSwitchBlacklist = List.of("minecraft:wooden_pickaxe");
        AutoSwapConfigStore.saveConfig(config);
        attack();
        assertEquals(0, inventory.selected);

        config.toolSwitchBlacklist = List.of();
        AutoSwapConfigStore.saveConfig(config);
        player.setShiftKeyDown(true);
        // With the blacklist empty, sneaking alone keeps slot 0. The key is still down from the
        // first call, so this tick runs with it held and adds no new click.
        attack();
        assertEquals(0, inventory.selected);

        player.setShiftKeyDown(false);
        player.usingItem = true;
        // Using an item also keeps the held tool.
        attack();
        assertEquals(0, inventory.selected);

        // The worn diamond pickaxe held is kept over the fresh one.
        player.usingItem = false;
        inventory.selected = 1;
        attack();
        assertEquals(1, inventory.selected);
    }

    @Test
    void anEntityTargetSelectsTheBestSwordWhenWeaponSelectionIsOn() {
        // Weapon selection is off in the defaults, as AutoSwapConfigStoreTest checks, so it is
        // turned on here.
        AutoSwapConfigStore.setFeature(AutoSwapFeature.AUTO_SELECT_WEAPON, true);
        Entity target = new Entity() { };
        minecraft.hitResult = new EntityHitResult(target);
        minecraft.crosshairPickEntity = target;
        put(0, Items.DIAMOND_PICKAXE, 1);
        put(4, Items.IRON_SWORD, 1);
        put(5, Items.DIAMOND_SWORD, 1);
        put(6, Items.WOODEN_SWORD, 1);

        // Only swords get a weapon score, so the pickaxe is skipped, and the diamond sword in slot
        // 5 beats the iron and wooden ones.
        attack();

        assertEquals(5, inventory.selected);
    }

    @Test
    void keepWeaponOnEntityStopsToolSelectionWhileAnEntityIsUnderTheCrosshair() {
        targetBlock(Blocks.STONE);
        // Stone stays the hit result while an entity is under the crosshair.
        minecraft.crosshairPickEntity = new Entity() { };
        put(0, Items.IRON_SWORD, 1);
        put(3, Items.DIAMOND_PICKAXE, 1);

        attack();
        // With this feature at its default, the sword in slot 0 is kept.
        assertEquals(0, inventory.selected);

        AutoSwapConfigStore.setFeature(AutoSwapFeature.KEEP_WEAPON_ON_ENTITY, false);
        // With the feature off and the key still held, the pickaxe in hotbar slot 3 is selected.
        attack();
        assertEquals(3, inventory.selected);
    }

    @Test
    void releasingAttackPutsTheOriginalToolBackWhenRestoreIsOn() {
        AutoSwapConfigStore.setFeature(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL, true);
        targetBlock(Blocks.STONE);
        put(0, Items.IRON_SWORD, 1);
        put(20, Items.DIAMOND_PICKAXE, 1);

        attack();
        assertTrue(inventory.getItem(0).is(Items.DIAMOND_PICKAXE));

        // Releasing and ticking once undoes the swap: the sword returns to slot 0 and the pickaxe
        // to main slot 20.
        minecraft.options.keyAttack.setDown(false);
        minecraft.tick();
        assertTrue(inventory.getItem(0).is(Items.IRON_SWORD));
        assertTrue(inventory.getItem(20).is(Items.DIAMOND_PICKAXE));
    }
}
