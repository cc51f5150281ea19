/*
 * Scores each raw slot from 0 to 35 either for mining a given block or for attacking, leaving the
 * choice of slot to the caller.
 */
package dev.welvotra.autoswap.client.handler;

import dev.welvotra.autoswap.client.McAccess;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.RequiredArgsConstructor;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

@RequiredArgsConstructor
public final class ToolWeaponScorer {
    private final McAccess mc;

    public float[] createAndGetToolScores(final Inventory inventory, final int selectedRaw, final BlockState blockState) {
        final ItemStack selectedStack = inventory.getItem(selectedRaw);
        // Keeping the tool type applies only when the feature is on and the held stack is a
        // non-empty tool that scores above zero on this block.
        final boolean keepSameToolType = AutoSwapConfigStore.isFeatureEnabled(AutoSwapFeature.KEEP_SAME_TOOL_TYPE)
                && !selectedStack.isEmpty()
                && this.getToolScore(selectedStack, blockState) > 0.0F;
        final float[] scores = new float[36];

        for (int rawSlot = 0; rawSlot < scores.length; rawSlot++) {
            final ItemStack stack = inventory.getItem(rawSlot);
            // When it applies, each other slot of the held item's family gets negative infinity,
            // so it can never outscore a finite score. The selected slot keeps its real score.
            scores[rawSlot] = keepSameToolType && rawSlot != selectedRaw
                    && this.mc.isSameFamily(selectedStack, stack) ? Float.NEGATIVE_INFINITY
                    : this.getToolScore(stack, blockState);
        }

        return scores;
    }

    public float[] createAndGetWeaponScores(final Inventory inventory) {
        final float[] scores = new float[36];
        for (int rawSlot = 0; rawSlot < scores.length; rawSlot++) {
            scores[rawSlot] = this.mc.getWeaponScore(inventory.getItem(rawSlot));
        }

        return scores;
    }

    /**
     * Empty stacks score 0 without calling McAccess.
     */
    public float getToolScore(final ItemStack stack, final BlockState state) {
        if (stack.isEmpty()) {
            return 0.0F;
        }

        return this.mc.getToolScore(stack, state);
    }
}
