/*
 * Checks the equipment handlers through real ticks, with items put by slot index: 38 is the
 * chestplate, 39 the helmet, 40 the offhand and 0 the selected hotbar slot. Most tests tick once
 * to record a snapshot, then change a slot and tick again.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Elytra take-off, and worn or held items that broke or were used up. */
class EquipmentTest extends StandInClientTest {
    @Test
    void doubleJumpInTheAirPutsOnASpareElytraAndTheChestplateGoesBackAfterLanding() {
        put(38, Items.DIAMOND_CHESTPLATE, 1);
        put(10, Items.ELYTRA, 1);
        player.setOnGround(false);
        // One tick in the air comes first, so the handler has seen the player off the ground.
        minecraft.tick();

        press("key.jump");
        minecraft.tick();
        // This second tap swaps the spare elytra into slot 38 and starts gliding within its own
        // tick.
        press("key.jump");

        assertTrue(inventory.getItem(38).is(Items.ELYTRA));
        assertTrue(player.isFallFlying());
        ServerboundPlayerCommandPacket sent = (ServerboundPlayerCommandPacket) player.connection.sentPackets.get(0);
        assertEquals(ServerboundPlayerCommandPacket.Action.START_FALL_FLYING, sent.getAction());

        player.setOnGround(true);
        // Five ticks on the ground keep the elytra on; the sixth puts the chestplate back and the
        // elytra into slot 10.
        for (int tick = 1; tick < 6; tick++) {
            minecraft.tick();
        }
        assertTrue(inventory.getItem(38).is(Items.ELYTRA));
        minecraft.tick();
        assertTrue(inventory.getItem(38).is(Items.DIAMOND_CHESTPLATE));
        assertTrue(inventory.getItem(10).is(Items.ELYTRA));
    }

    @Test
    void aJumpHeldFromTheGroundIsNoFirstTapInTheAir() {
        put(10, Items.ELYTRA, 1);
        key("key.jump").setDown(true);
        minecraft.tick();
        player.setOnGround(false);
        minecraft.tick();
        // A jump held since the ground ends in the air, so the single press after it is only a
        // first tap.
        key("key.jump").setDown(false);
        minecraft.tick();

        press("key.jump");

        assertFalse(player.isFallFlying());
        assertTrue(inventory.getItem(10).is(Items.ELYTRA));
    }

    @Test
    void aVanishedElytraIsReplacedByOneThatStillFlies() {
        put(38, Items.ELYTRA, 1);
        put(15, Items.ELYTRA, 1);
        // At 431 damage, one short of the elytra's 432, it can no longer fly, so the one in slot
        // 16 must be picked.
        inventory.getItem(15).setDamageValue(431);
        put(16, Items.ELYTRA, 1);
        minecraft.tick();

        put(38, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(38).is(Items.ELYTRA));
        assertEquals(0, inventory.getItem(38).getDamageValue());
        assertTrue(inventory.getItem(16).isEmpty());
    }

    @Test
    void aVanishedArmorPieceIsReplacedByTheBestSpareForItsSlot() {
        put(39, Items.IRON_HELMET, 1);
        // A chestplate does not fit the helmet slot.
        put(11, Items.IRON_CHESTPLATE, 1);
        put(12, Items.IRON_HELMET, 1);
        inventory.getItem(12).setDamageValue(100);
        put(14, Items.DIAMOND_HELMET, 1);
        minecraft.tick();

        put(39, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(39).is(Items.DIAMOND_HELMET));
    }

    @Test
    void aUsedUpTotemIsRefilledFromTheInventory() {
        put(40, Items.TOTEM_OF_UNDYING, 1);
        put(0, Items.DIAMOND_SWORD, 1);
        put(20, Items.TOTEM_OF_UNDYING, 1);
        minecraft.tick();

        put(40, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(40).is(Items.TOTEM_OF_UNDYING));
        assertTrue(inventory.getItem(20).isEmpty());
    }

    @Test
    void anOffhandItemMovedToTheMainHandIsNotRefilled() {
        put(40, Items.TOTEM_OF_UNDYING, 1);
        put(20, Items.TOTEM_OF_UNDYING, 1);
        minecraft.tick();

        // The totem moves to the main hand instead of being used up, so the offhand must not be
        // refilled.
        inventory.setItem(0, inventory.getItem(40));
        put(40, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(40).isEmpty());
    }

    @Test
    void aBrokenMainHandToolIsReplacedWithTheSameItem() {
        put(0, Items.DIAMOND_PICKAXE, 1);
        put(11, Items.IRON_PICKAXE, 1);
        // The same item beats the iron pickaxe, although the iron one comes first.
        put(12, Items.DIAMOND_PICKAXE, 1);
        minecraft.tick();

        put(0, Items.AIR, 0);
        minecraft.tick();

        assertTrue(inventory.getItem(0).is(Items.DIAMOND_PICKAXE));
        assertTrue(inventory.getItem(12).isEmpty());
    }

    @Test
    void aSlotChangeByThePlayerIsNotReadAsABreakage() {
        put(0, Items.DIAMOND_PICKAXE, 1);
        put(12, Items.DIAMOND_PICKAXE, 1);
        minecraft.tick();

        // Switching to the empty slot 1 is the player's doing, so the spare stays in slot 12.
        inventory.selected = 1;
        minecraft.tick();

        assertTrue(inventory.getItem(1).isEmpty());
        assertTrue(inventory.getItem(12).is(Items.DIAMOND_PICKAXE));
    }
}
