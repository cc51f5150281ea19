/*
 * Compares the current equipment with an InventorySnapshot of the earlier state and refills pieces
 * that disappeared: the elytra, armor, the offhand item and the main hand. The checks run in that
 * order and short-circuit, so one call performs at most one swap. Manual actions reported by
 * PlayerManualActionDetector suppress refills that would fight the player.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.PlayerManualActionDetector;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.Set;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class BrokenEquipmentReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;
    private final PlayerManualActionDetector manualActions;
    private final BrokenArmorReplacer armorReplacer;

    public BrokenEquipmentReplacer(
        McAccess mc,
        SlotSwapper slotSwapper,
        InventorySnapshot snapshot,
        PlayerManualActionDetector manualActions
    ) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.snapshot = snapshot;
        this.manualActions = manualActions;
        this.armorReplacer = new BrokenArmorReplacer(mc, slotSwapper, snapshot);
    }

    public boolean tryReplaceBrokenEquipment(LocalPlayer player) {
        // When the player equipped armor from the main hand, the emptied hand and changed armor
        // are intended, so no refill happens.
        if (manualActions.hasPlayerEquippedArmorFromMainHand(player)) {
            return false;
        }
        return replaceBrokenElytra(player)
            || (isArmorReplacementEnabled() && armorReplacer.tryReplaceBrokenArmor(player))
            || replaceBrokenTotem(player)
            || replaceBrokenMainhand(player);
    }

    private boolean isArmorReplacementEnabled() {
        return AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ARMOR);
    }

    private boolean replaceBrokenElytra(LocalPlayer player) {
        // A refill happens only when the snapshot showed a usable elytra and the chest slot is now
        // empty.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_ELYTRA)
            || !mc.isUsableElytra(snapshot.getChest())
            || !player.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
            return false;
        }

        int rawSlot = slotSwapper.getFirstMatchingRawSlot(player.getInventory(), mc::isUsableElytra);
        // 38 is the chest armor slot
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 38);
    }

    private boolean replaceBrokenTotem(LocalPlayer player) {
        // The offhand is refilled only when it held something before, the player did not swap it
        // to the main hand, its count went down, and it is now empty.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_TOTEM)
            || snapshot.getOffHand().isEmpty()
            || manualActions.hasPlayerSwappedToMainHand(player)
            || !manualActions.hasOffhandItemCountDecreased(player.getInventory(), snapshot.getOffHand(), player.getOffhandItem())
            || !player.getOffhandItem().isEmpty()) {
            return false;
        }

        Set<String> replaceableIds = AutoSwapConfigStore.getOffhandItemIds();
        String previousId = mc.getItemId(snapshot.getOffHand());
        // Only item ids in the configured offhand set are refilled; a null id counts as not
        // listed.
        if (previousId == null || !replaceableIds.contains(previousId)) {
            return false;
        }

        int rawSlot = getOffhandRefillRawSlot(player, replaceableIds);
        // 40 is the offhand slot
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, 40);
    }

    private int getOffhandRefillRawSlot(LocalPlayer player, Set<String> replaceableIds) {
        Inventory inventory = player.getInventory();
        int selectedRaw = mc.getSelectedSlot(inventory);
        // The selected slot is excluded so the held item is never pulled into the offhand. The
        // same item as before is preferred, and if none is found any configured id is used. For
        // example, when no stack matches the old totem, a stack with another listed id is used
        // instead.
        int rawSlot = slotSwapper.getFirstMatchingRawSlotExcluding(
            inventory,
            selectedRaw,
            stack -> mc.isSameItem(stack, snapshot.getOffHand())
        );
        if (rawSlot >= 0) {
            return rawSlot;
        }
        return slotSwapper.getFirstMatchingRawSlotExcluding(
            inventory,
            selectedRaw,
            stack -> replaceableIds.contains(mc.getItemId(stack))
        );
    }

    private boolean replaceBrokenMainhand(LocalPlayer player) {
        Inventory inventory = player.getInventory();
        // The selected slot must be unchanged and the snapshot must show a non-empty stack. The
        // player must not have swapped to the offhand, the main hand must be empty now, and the
        // old item must be replaceable.
        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.REPLACE_BROKEN_MAINHAND)
            || snapshot.getSelectedSlot() != mc.getSelectedSlot(inventory)
            || snapshot.getMainHand().getCount() <= 0
            || manualActions.hasPlayerSwappedToOffHand(player)
            || !player.getMainHandItem().isEmpty()
            || !mc.isReplaceableMainhand(snapshot.getMainHand())) {
            return false;
        }

        int rawSlot = slotSwapper.getFirstMatchingRawSlot(inventory, stack -> mc.isSameItem(stack, snapshot.getMainHand()));
        // The destination is the selected hotbar index, which the handlers use directly as the raw
        // slot number.
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, mc.getSelectedSlot(inventory));
    }
}
