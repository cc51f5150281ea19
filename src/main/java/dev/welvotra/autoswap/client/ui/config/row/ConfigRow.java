package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.ui.DrawSurface;

import net.minecraft.client.gui.Font;

/**
 * One row of the config list. Each row knows how to draw itself at a given
 * screen position, how tall it is, and (optionally) how to react to clicks within
 * its body.
 */
public interface ConfigRow {
    int getContentY();
    int getHeight();
    void render(DrawSurface draw, Font font, int x, int y, int width, int mouseX, int mouseY);

    /**
     * Coordinates are relative to the row's top-left corner. Returning true marks the click as
     * handled; rows that ignore clicks keep this default.
     */
    default boolean consumeClick(double mouseXInRow, double mouseYInRow, int rowWidth, int button, Font font) {
        return false;
    }
}
