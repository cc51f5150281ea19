/*
 * Remembers the selected slot and stack from before the first automatic swap so they can be
 * restored later. Later swaps only update where that original stack now sits and which slot should
 * be selected. clearPendingRollback must run before a new original can be recorded.
 */
package dev.welvotra.autoswap.logic;

import lombok.Getter;

@Getter
public final class ToolRollbackState<T> {
	private boolean pending;
	private int originalSelectedSlot = -1;
	private int originalStackSlot = -1;
	private int expectedSelectedSlot = -1;
	private T originalStack;

	public void recordHotbarSwitch(int fromSlot, int toSlot, T beforeSwap) {
		if (!pending) {
			// A hotbar switch moves no stacks, so the original stack stays in the original slot.
			beginRollbackTracking(fromSlot, fromSlot, beforeSwap);
		}
		expectedSelectedSlot = toSlot;
	}

	public void recordInventorySwap(int selectedSlot, int sourceRawSlot, T beforeSwap) {
		if (!pending) {
			beginRollbackTracking(selectedSlot, sourceRawSlot, beforeSwap);
		} else if (originalStackSlot == selectedSlot) {
			// Follow the original stack as it moves between the two swapped slots
			originalStackSlot = sourceRawSlot;
		} else if (originalStackSlot == sourceRawSlot) {
			originalStackSlot = selectedSlot;
		}
		expectedSelectedSlot = selectedSlot;
	}

	public void clearPendingRollback() {
		pending = false;
		originalSelectedSlot = -1;
		originalStackSlot = -1;
		expectedSelectedSlot = -1;
		originalStack = null;
	}

	private void beginRollbackTracking(int selectedSlot, int stackSlot, T beforeSwap) {
		pending = true;
		originalSelectedSlot = selectedSlot;
		originalStackSlot = stackSlot;
		originalStack = beforeSwap;
	}
}
