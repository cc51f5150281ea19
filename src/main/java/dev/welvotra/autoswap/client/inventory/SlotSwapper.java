package dev.welvotra.autoswap.client.inventory;

import dev.welvotra.autoswap.client.McAccess;

import java.util.function.Predicate;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Performs three-click Minecraft inventory swaps and raw-slot lookups.
 *
 * <p>Safety rules (see {@link #isSlotClickingSafe(LocalPlayer)}): use the player's inventory menu only,
 * and do not move items while a carried stack is on the cursor.
 */
@RequiredArgsConstructor
public final class SlotSwapper {

    /** Sentinel for {@link #getFirstMatchingRawSlotExcluding(Inventory, int, Predicate)} meaning no exclusion. */
    public static final int NO_EXCLUDED_SLOT = -1;

    /**
     * Issues the individual slot clicks.
     */
    private final McAccess mc;

    /** True when simulated slot clicks are allowed (inventory menu open and empty cursor). */
    public static boolean isSlotClickingSafe(LocalPlayer player) {
        // Only the player's own inventory menu maps raw slots the way getMenuSlotIndex expects,
        // and a carried stack would change the effect of each click.
        return player.containerMenu == player.inventoryMenu && player.inventoryMenu.getCarried().isEmpty();
    }

    /**
     * Swaps the contents of two player inventory slots using the
     * three-click pattern (pick up → place → place back).
     *
     * @param player player whose inventory menu is clicked
     * @param sourceRawSlot slot holding the item to promote
     * @param targetRawSlot slot to swap with
     * @return {@code true} when all three clicks were issued
     */
    public boolean swap(LocalPlayer player, int sourceRawSlot, int targetRawSlot) {
        // A negative source is the not-found result from the lookup methods. Swapping a slot with
        // itself does nothing, so it returns false without clicking.
        if (sourceRawSlot < 0 || sourceRawSlot == targetRawSlot) {
            return false;
        }

        AbstractContainerMenu menu = player.inventoryMenu;
        MultiPlayerGameMode gameMode = Minecraft.getInstance().gameMode;
        // Any stack on the cursor would be dropped into the first slot and break the three-click
        // pattern.
        if (gameMode == null || !menu.getCarried().isEmpty()) {
            return false;
        }

        int sourceMenuSlot = getMenuSlotIndex(menu, player.getInventory(), sourceRawSlot);
        int targetMenuSlot = getMenuSlotIndex(menu, player.getInventory(), targetRawSlot);
        // Both slots must exist in this menu, or no click is sent. This prevents leaving an item
        // on the cursor halfway through.
        if (sourceMenuSlot < 0 || targetMenuSlot < 0) {
            return false;
        }

        // The first click picks up the source, the second swaps it with the target stack, and the
        // third puts the target stack in the source slot. The order must stay as is.
        mc.clickSlot(gameMode, menu.containerId, sourceMenuSlot, player);
        mc.clickSlot(gameMode, menu.containerId, targetMenuSlot, player);
        mc.clickSlot(gameMode, menu.containerId, sourceMenuSlot, player);
        return true;
    }

    /**
     * Scans the 36 main-inventory slots and returns the first raw index whose stack matches {@code predicate}.
     *
     * @param inventory player's full inventory
     * @param predicate predicate applied to non-empty slots
     * @return first matching raw slot (0-35) or {@code -1}
     */
    public int getFirstMatchingRawSlot(Inventory inventory, Predicate<ItemStack> predicate) {
        return getFirstMatchingRawSlotExcluding(inventory, NO_EXCLUDED_SLOT, predicate);
    }

    /**
     * Same as {@link #getFirstMatchingRawSlot(Inventory, Predicate)} but skips {@code excludedRawSlot}.
     */
    public int getFirstMatchingRawSlotExcluding(Inventory inventory, int excludedRawSlot, Predicate<ItemStack> predicate) {
        // Only main slots 0-35 are scanned, so armor and offhand are never returned.
        for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
            if (rawSlot == excludedRawSlot) {
                continue;
            }

            ItemStack stack = inventory.getItem(rawSlot);
            if (!stack.isEmpty() && predicate.test(stack)) {
                return rawSlot;
            }
        }

        return -1;
    }

    /**
     * Maps a player inventory raw slot index to the corresponding index in {@link AbstractContainerMenu#slots}.
     *
     * @param menu player inventory menu
     * @param inventory expected inventory owner
     * @param rawSlot inventory slot index
     * @return menu slot index or {@code -1}
     */
    private int getMenuSlotIndex(AbstractContainerMenu menu, Inventory inventory, int rawSlot) {
        // Menu slot numbering differs from inventory numbering, so a slot is found by matching
        // both the owning container and its container index.
        for (int slotIndex = 0; slotIndex < menu.slots.size(); slotIndex++) {
            Slot slot = menu.slots.get(slotIndex);
            if (slot.container == inventory && slot.getContainerSlot() == rawSlot) {
                return slotIndex;
            }
        }

        return -1;
    }
}
