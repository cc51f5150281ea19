/*
 * While the attack key is held and no screen is open, this class moves the best weapon into hand
 * for an entity target or the best tool for a targeted block. A hotbar slot is simply selected,
 * while an item in the main inventory is swapped into the selected slot. When the slot-restore
 * feature is on, each change is recorded in ToolRollbackHandler. The entity case is decided before
 * the block case, and config flags decide whether it switches, stops or falls through to tool
 * selection.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.client.inventory.SlotSwapper;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;
import dev.welvotra.autoswap.logic.ItemRules;
import dev.welvotra.autoswap.logic.ItemScores;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public final class AutoToolWeaponSelector {
    private final McAccess mc;
    private final SlotSwapper slotSwapper;
    private final ToolRollbackHandler toolRollback;
    private final ToolWeaponScorer scorer;

    public AutoToolWeaponSelector(McAccess mc, SlotSwapper slotSwapper, ToolRollbackHandler toolRollback) {
        this.mc = mc;
        this.slotSwapper = slotSwapper;
        this.toolRollback = toolRollback;
        this.scorer = new ToolWeaponScorer(mc);
    }

    public boolean trySwapToBestToolOrWeapon(Minecraft minecraft, LocalPlayer player) {
        // Nothing changes while a screen is open, while attack is not held, while the player is
        // using an item, or while the held item's id is blocked from tool switching.
        if (mc.getCurrentScreen(minecraft) != null || !minecraft.options.keyAttack.isDown() || isHeldItemProtectedFromSwapping(player)) {
            return false;
        }

        boolean rollbackEnabled = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.RESTORE_SLOT_AFTER_AUTO_TOOL);
        // For an entity target, weapon selection wins when enabled. Otherwise
        // KEEP_WEAPON_ON_ENTITY stops here, and with neither flag set the code falls through to
        // the tool checks.
        if (hasEntityAttackTarget(minecraft)) {
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_WEAPON)) {
                return selectBestWeapon(player, rollbackEnabled);
            }
            if (AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_WEAPON_ON_ENTITY)) {
                return false;
            }
        }

        if (!AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.AUTO_SELECT_TOOL)) {
            return false;
        }
        // With the sneak option on, sneaking keeps the current tool in hand.
        if (ItemRules.shouldKeepCurrentTool(
            AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_TOOL_WHILE_SNEAKING),
            player.isShiftKeyDown()
        )) {
            return false;
        }

        HitResult hitResult = minecraft.hitResult;
        // Only a block hit can lead to tool selection; any other hit result returns false.
        if (hitResult instanceof BlockHitResult blockHitResult) {
            return selectBestTool(minecraft, player, blockHitResult, rollbackEnabled);
        }
        return false;
    }

    private boolean selectBestTool(Minecraft minecraft, LocalPlayer player, BlockHitResult blockHitResult, boolean rollbackEnabled) {
        BlockState blockState = minecraft.level.getBlockState(blockHitResult.getBlockPos());
        Inventory inventory = player.getInventory();
        int selectedRaw = mc.getSelectedSlot(inventory);
        ItemStack selectedStack = inventory.getItem(selectedRaw);
        // Every slot is scored against the targeted block, and the held item's score is the bar
        // that getBestSlot compares the slots against. A negative best slot makes applyAutoEquip
        // return false without swapping.
        float[] scores = scorer.createAndGetToolScores(inventory, selectedRaw, blockState);
        float currentScore = scorer.getToolScore(selectedStack, blockState);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean selectBestWeapon(LocalPlayer player, boolean rollbackEnabled) {
        Inventory inventory = player.getInventory();
        int selectedRaw = mc.getSelectedSlot(inventory);
        ItemStack selectedStack = inventory.getItem(selectedRaw);
        float[] scores = scorer.createAndGetWeaponScores(inventory);
        float currentScore = mc.getWeaponScore(selectedStack);
        return applyAutoEquip(player, inventory, selectedRaw, ItemScores.getBestSlot(scores, currentScore), selectedStack, rollbackEnabled);
    }

    private boolean applyAutoEquip(
        LocalPlayer player,
        Inventory inventory,
        int selectedRaw,
        int bestRaw,
        ItemStack selectedStack,
        boolean rollbackEnabled
    ) {
        if (bestRaw < 0) {
            return false;
        }

        // The copy is taken before any change, so the rollback record keeps the original stack
        // even after the swap changes the selected slot.
        ItemStack stackBeforeSwap = selectedStack.copy();
        // Slots 0-8 are the hotbar and can be selected directly
        if (bestRaw < 9) {
            mc.setSelectedSlot(inventory, bestRaw);
            if (rollbackEnabled) {
                toolRollback.recordHotbarSwitch(selectedRaw, bestRaw, stackBeforeSwap);
            }
            return true;
        }

        // If the swap fails, nothing is recorded for rollback and false is returned.
        if (!slotSwapper.swap(player, bestRaw, selectedRaw)) {
            return false;
        }

        if (rollbackEnabled) {
            toolRollback.recordInventorySwap(selectedRaw, bestRaw, stackBeforeSwap);
        }
        return true;
    }

    private boolean isHeldItemProtectedFromSwapping(LocalPlayer player) {
        return player.isUsingItem()
            || AutoSwapConfigStore.isToolSwitchBlocked(mc.getItemId(player.getMainHandItem()));
    }

    private boolean hasEntityAttackTarget(Minecraft minecraft) {
        // Either the block-or-entity hit result or the entity under the crosshair counts as an
        // attack target.
        return minecraft.hitResult instanceof EntityHitResult || minecraft.crosshairPickEntity instanceof Entity;
    }
}
