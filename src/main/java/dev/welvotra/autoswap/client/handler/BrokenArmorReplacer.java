/*
 * Replaces an armor piece that the snapshot shows as worn but whose slot is now empty. The
 * replacement is the highest scoring matching armor from inventory slots 0 to 35. Slots are
 * checked head, chest, legs, then feet, and the chain stops after the first successful swap, so
 * one call replaces at most one piece.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.InventorySnapshot;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.logic.ItemScores;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

@RequiredArgsConstructor
public final class BrokenArmorReplacer {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final InventorySnapshot snapshot;

    public boolean tryReplaceBrokenArmor(LocalPlayer player) {
        // Armor slot indices: 39 head, 38 chest, 37 legs, 36 feet
        return tryReplaceSlot(player, EquipmentSlot.HEAD, snapshot.getHead(), 39)
            || tryReplaceSlot(player, EquipmentSlot.CHEST, snapshot.getChest(), 38)
            || tryReplaceSlot(player, EquipmentSlot.LEGS, snapshot.getLegs(), 37)
            || tryReplaceSlot(player, EquipmentSlot.FEET, snapshot.getFeet(), 36);
    }

    private boolean tryReplaceSlot(LocalPlayer player, EquipmentSlot slot, ItemStack previousStack, int inventorySlot) {
        // Work is only needed when the earlier stack belonged to this equipment slot and that slot
        // is now empty.
        if (mc.getEquipmentSlot(previousStack) != slot || !player.getItemBySlot(slot).isEmpty()) {
            return false;
        }

        int rawSlot = getBestArmorRawSlot(player.getInventory(), slot);
        return rawSlot >= 0 && slotSwapper.swap(player, rawSlot, inventorySlot);
    }

    private int getBestArmorRawSlot(Inventory inventory, EquipmentSlot slot) {
        int bestSlot = -1;
        // Because the comparison is strict, a stack with a score at or below -1 is never chosen,
        // and on equal scores the lower slot is kept.
        double bestScore = -1.0D;
        for (int rawSlot = 0; rawSlot < 36; rawSlot++) {
            ItemStack stack = inventory.getItem(rawSlot);
            if (mc.getEquipmentSlot(stack) != slot) {
                continue;
            }
            double score = ItemScores.getArmorScore(mc.getRemainingDurabilityRatio(stack), stack.getMaxDamage());
            if (score > bestScore) {
                bestScore = score;
                bestSlot = rawSlot;
            }
        }
        return bestSlot;
    }
}
