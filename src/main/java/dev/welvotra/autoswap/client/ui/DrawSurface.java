package dev.welvotra.autoswap.client.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Neutral drawing surface consumed by the screen painter and row renderers,
 * so that drawing code does not depend on a concrete graphics API.
 *
 * <p>Coordinates are screen pixels. {@code drawCenteredText} centers on
 * {@code centerX}.</p>
 *
 * <p>The {@code queue*Tooltip} methods take the mouse position as origin.</p>
 */
public interface DrawSurface {

    /**
     * Fills the half-open box [x1, x2) by [y1, y2) with an ARGB color.
     */
    void fill(int x1, int y1, int x2, int y2, int color);

    void drawText(Component component, int x, int y, int color);

    void drawCenteredText(Component component, int centerX, int y, int color);

    /**
     * Draws the stack at its top-left corner in screen pixels.
     */
    void drawItem(ItemStack stack, int x, int y);

    /**
     * Clip rectangles are half-open like fill; every beginClip must be paired with an endClip on
     * the same surface.
     */
    void beginClip(int x1, int y1, int x2, int y2);

    void endClip();

    /**
     * Queue an item tooltip to be drawn on top of the rest of the surface.
     */
    void queueItemTooltip(ItemStack stack, int mouseX, int mouseY);

    /** Queue a single-line text tooltip. */
    void queueTextTooltip(Component component, int mouseX, int mouseY);
}
