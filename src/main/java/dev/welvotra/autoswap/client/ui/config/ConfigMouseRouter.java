/*
 * Turns screen mouse events into config changes. A left click on the master row flips the
 * mod-enabled flag, a left click inside the viewport is offered to the rows in layout order, and
 * wheel events go to the viewport. A slider that accepts a click is remembered, so later drag
 * events keep steering it after the cursor leaves its hitbox, until a left release clears it.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.client.ui.config.row.SliderRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;

/**
 * Routes mouse scroll, click, drag, and release events from the config
 * screen to the active {@link ConfigRow} (sliders, item lists, toggles) or
 * the master enable row, pivoting on geometry from {@link ScrollViewport}.
 * Owns the slider-drag state - between press and release the slider holding
 * an open drag absorbs subsequent drag and release calls so dragging outside
 * the slider hitbox keeps tracking the cursor.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigMouseRouter {

    private final ScrollViewport viewport;
    private final ConfigRows rows;

    /**
     * Non-null only between a left click that a SliderRow accepted and the next left release.
     */
    private SliderRow draggingSlider;

    public boolean consumeMouseScroll(double mouseY, double deltaY) {
        return viewport.consumeMouseScroll(mouseY, deltaY);
    }

    public boolean consumeMouseClick(double mouseX, double mouseY, int button, AutoSwapConfig config, Font font) {
        // Checked before the viewport test because the master row band (50 to 76) lies above the
        // viewport top, so the viewport test would reject it.
        if (isMasterRowClicked(mouseX, mouseY, button)) {
            AutoSwapFeature.MOD_ENABLED.setEnabledIn(
                    config,
                    !AutoSwapFeature.MOD_ENABLED.isEnabledIn(config)
            );
            return true;
        }

        if (button != 0 || !viewport.isInsideContent(mouseX, mouseY)) {
            return false;
        }

        // The first row whose band contains the cursor and that accepts the click wins. A row that
        // declines lets the later rows try.
        for (ConfigRow row : rows.getRows()) {
            int rowScreenY = viewport.getRowScreenY(row);
            if (!isInsideRow(mouseX, mouseY, rowScreenY, row)) {
                continue;
            }

            // Rows get content-local coordinates. With the viewport left at 60 and a row at screen
            // Y 156, a click at (100, 160) arrives as (40, 4).
            if (row.consumeClick(
                    mouseX - viewport.getLeft(),
                    mouseY - rowScreenY,
                    viewport.getContentWidth(),
                    button,
                    font
            )) {
                if (row instanceof SliderRow slider) {
                    draggingSlider = slider;
                }
                return true;
            }
        }

        return false;
    }

    public boolean consumeMouseDrag(double mouseX, int button, Font font) {
        if (draggingSlider == null || button != 0) {
            return false;
        }
        // Only X matters for a drag. It is converted the same way as a click, so the slider maps
        // it over the current content width.
        draggingSlider.updateWindowFromDrag(mouseX - viewport.getLeft(), viewport.getContentWidth(), font);
        return true;
    }

    public boolean consumeMouseRelease(int button) {
        if (draggingSlider == null || button != 0) {
            return false;
        }
        draggingSlider = null;
        return true;
    }

    private boolean isMasterRowClicked(double mouseX, double mouseY, int button) {
        return button == 0
                && ScreenPainter.isInsideRect(
                mouseX,
                mouseY,
                viewport.getLeft(),
                ScreenStyleConstants.HEADER_HEIGHT,
                viewport.getRight(),
                ScreenStyleConstants.HEADER_HEIGHT + ScreenStyleConstants.MASTER_ROW_HEIGHT
        );
    }

    /**
     * Edges are inclusive here, unlike the half-open isInsideRect. X stops at getContentRight, so
     * the scrollbar gutter belongs to no row.
     */
    private boolean isInsideRow(double mouseX, double mouseY, int rowScreenY, ConfigRow row) {
        return mouseY >= rowScreenY
                && mouseY <= rowScreenY + row.getHeight()
                && mouseX >= viewport.getLeft()
                && mouseX <= viewport.getContentRight();
    }
}
