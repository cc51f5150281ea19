package dev.welvotra.autoswap.client.screen;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Deferred tooltip request recorded during a render pass: either an item tooltip set via
 * {@link #setItemTooltip(ItemStack, int, int)} or a text tooltip set via
 * {@link #setTextTooltip(Component, int, int)}, cleared with {@link #clearQueuedTooltip()}.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public final class QueuedTooltip {

    /**
     * At most one of itemStack and text is non-null, because each setter clears the other.
     */
    private ItemStack itemStack;
    private Component text;
    private int mouseX;
    private int mouseY;

    /**
     * Records a full hover-item tooltip request for the current frame.
     *
     * @param itemStack item whose tooltip should appear
     * @param mouseX hovered mouse X in screen coordinates
     * @param mouseY hovered mouse Y in screen coordinates
     */
    public void setItemTooltip(ItemStack itemStack, int mouseX, int mouseY) {
        this.itemStack = itemStack;
        this.text = null;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    /**
     * Records a plain-text tooltip request for the current frame.
     *
     * @param text component text to show in a tooltip box
     * @param mouseX hovered mouse X in screen coordinates
     * @param mouseY hovered mouse Y in screen coordinates
     */
    public void setTextTooltip(Component text, int mouseX, int mouseY) {
        this.text = text;
        this.itemStack = null;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    /**
     * Clears any pending tooltip request.
     */
    public void clearQueuedTooltip() {
        // The mouse coordinates are left as they were. Callers should check for a null stack and
        // null text, not the coordinates.
        this.itemStack = null;
        this.text = null;
    }
}
