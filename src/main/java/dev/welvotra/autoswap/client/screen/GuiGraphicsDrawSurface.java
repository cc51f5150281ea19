package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * The {@link DrawSurface} over the game's {@link GuiGraphics}; a screen calls
 * {@link #beginFrame(GuiGraphics, Font)} at the start of each render before drawing through it.
 */
@RequiredArgsConstructor
public final class GuiGraphicsDrawSurface implements DrawSurface {
    /**
     * Normally the screen's setTooltipForNextRenderPass, which draws the tooltip after the widgets.
     */
    private final Consumer<Component> tooltipSink;
    private final QueuedTooltip queuedTooltip = new QueuedTooltip();
    /**
     * Null until the first beginFrame, so nothing may be drawn through the surface before it is
     * called.
     */
    private GuiGraphics guiGraphics;
    private Font font;

    /**
     * A tooltip from the previous frame is dropped, so only what this frame queues is shown.
     */
    public void beginFrame(GuiGraphics guiGraphics, Font font) {
        this.guiGraphics = guiGraphics;
        this.font = font;
        queuedTooltip.clearQueuedTooltip();
    }

    @Override
    public void fill(int x1, int y1, int x2, int y2, int color) {
        // The two corners span the area, and the color is ARGB.
        guiGraphics.fill(x1, y1, x2, y2, color);
    }

    @Override
    public void drawText(Component component, int x, int y, int color) {
        guiGraphics.drawString(font, component, x, y, color);
    }

    @Override
    public void drawCenteredText(Component component, int centerX, int y, int color) {
        guiGraphics.drawCenteredString(font, component, centerX, y, color);
    }

    @Override
    public void drawItem(ItemStack stack, int x, int y) {
        guiGraphics.renderItem(stack, x, y);
    }

    @Override
    public void beginClip(int x1, int y1, int x2, int y2) {
        // Each beginClip needs a matching endClip, since GuiGraphics keeps scissor areas on a
        // stack.
        guiGraphics.enableScissor(x1, y1, x2, y2);
    }

    @Override
    public void endClip() {
        guiGraphics.disableScissor();
    }

    @Override
    public void queueItemTooltip(ItemStack stack, int mouseX, int mouseY) {
        queuedTooltip.setItemTooltip(stack, mouseX, mouseY);
        submitQueuedTooltip();
    }

    @Override
    public void queueTextTooltip(Component component, int mouseX, int mouseY) {
        queuedTooltip.setTextTooltip(component, mouseX, mouseY);
        submitQueuedTooltip();
    }

    /**
     * The sink itself defers drawing to the end of the frame at the mouse position, so a later
     * request in the same frame replaces an earlier one; an item shows its name.
     */
    private void submitQueuedTooltip() {
        ItemStack itemStack = queuedTooltip.getItemStack();
        // A queued item takes precedence; the text is used only when no item is queued.
        tooltipSink.accept(itemStack != null ? itemStack.getHoverName() : queuedTooltip.getText());
    }
}
