/*
 * Checks refills of a held stack used up to nothing, with a snapshot tick before and a tick after
 * each slot is shrunk to zero.
 */
package dev.welvotra.autoswap.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Torches and blocks that were placed to the last one. */
class RefillTest extends StandInClientTest {
    @Test
    void theLastTorchInTheSelectedSlotOrTheOffhandIsRefilled() {
        inventory.selected = 2;
        put(2, Items.TORCH, 1);
        put(20, Items.TORCH, 32);
        put(40, Items.SOUL_TORCH, 1);
        put(21, Items.SOUL_TORCH, 16);
        minecraft.tick();

        inventory.getItem(2).shrink(1);
        // The whole spare stack of 32 moves into the emptied selected slot.
        minecraft.tick();
        assertEquals(32, inventory.getItem(2).getCount());

        // The offhand gets its own tick and is refilled with the 16 soul torches of its own kind.
        inventory.getItem(40).shrink(1);
        minecraft.tick();
        assertTrue(inventory.getItem(40).is(Items.SOUL_TORCH));
        assertEquals(16, inventory.getItem(40).getCount());
    }

    @Test
    void theLastBlockIsRefilledOnlyWithTheSameBlock() {
        put(0, Items.STONE, 1);
        // The dirt comes first in slot order, so picking any block would have taken it.
        put(24, Items.DIRT, 64);
        put(25, Items.STONE, 64);
        minecraft.tick();

        inventory.getItem(0).shrink(1);
        minecraft.tick();

        assertTrue(inventory.getItem(0).is(Items.STONE));
        assertTrue(inventory.getItem(24).is(Items.DIRT));
    }

    @Test
    void withNoSpareTheSlotStaysEmpty() {
        put(0, Items.TORCH, 1);
        // A full stack of stone does not count as a spare for a torch.
        put(20, Items.STONE, 64);
        minecraft.tick();

        inventory.getItem(0).shrink(1);
        minecraft.tick();

        assertTrue(inventory.getItem(0).isEmpty());
        assertTrue(inventory.getItem(20).is(Items.STONE));
    }
}
