/*
 * Checks the record kept so that an automatic tool swap can be undone. The slot and stack from
 * before the first change are kept, while later changes only update where things now are. Clearing
 * drops the pending rollback.
 */
package dev.welvotra.autoswap.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ToolRollbackStateTest {
    @Test
    void theFirstSwitchIsRememberedAndLaterOnesOnlyMoveTheExpectedSlot() {
        ToolRollbackState<String> state = new ToolRollbackState<>();
        // The sword is held in slot 0, then the selection moves to 3 and then to 5.
        state.recordHotbarSwitch(0, 3, "sword");
        state.recordHotbarSwitch(3, 5, "pickaxe");

        // Only the first switch sets the original. A hotbar switch leaves the stack in its slot,
        // so both original slots are 0.
        assertEquals(0, state.getOriginalSelectedSlot());
        assertEquals(0, state.getOriginalStackSlot());
        assertEquals("sword", state.getOriginalStack());
        assertEquals(5, state.getExpectedSelectedSlot());
    }

    @Test
    void inventorySwapsFollowTheOriginalStack() {
        ToolRollbackState<String> state = new ToolRollbackState<>();
        // The sword in hotbar slot 2 trades places with main slot 20, so the original stack is now
        // found at 20.
        state.recordInventorySwap(2, 20, "sword");
        assertEquals(20, state.getOriginalStackSlot());

        // A swap that does not touch its slot leaves it, one with its slot brings it back.
        state.recordInventorySwap(2, 25, "pickaxe");
        assertEquals(20, state.getOriginalStackSlot());
        // This swap moves the sword from 20 back to 2, and the original stack stays the sword, not
        // the axe.
        state.recordInventorySwap(2, 20, "axe");
        assertEquals(2, state.getOriginalStackSlot());
        assertEquals("sword", state.getOriginalStack());

        state.clearPendingRollback();
        assertFalse(state.isPending());
        // -1 marks no slot once cleared.
        assertEquals(-1, state.getOriginalStackSlot());
    }
}
