/*
 * Paints one frame of the config screen from back to front: a full-screen backdrop, the centered
 * title and subtitle, the master toggle row, one-pixel dividers around the viewport, the visible
 * rows under a clip, and then the scrollbar. Apart from the title it keeps no state. The config,
 * the rows and the viewport geometry are passed in on each call, so every frame reflects the
 * latest layout and scroll offset.
 */
package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.List;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Renderer for the config screen chrome itself - the backdrop, the header
 * (title + subtitle), the master enable row, and the scrollable body.
 * Row-specific rendering is routed through each {@link ConfigRow}'s
 * {@code render} method.
 */
@RequiredArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigRenderer {

    private final Component title;

    public void render(
            DrawSurface surface,
            Font font,
            int screenWidth,
            int screenHeight,
            int mouseX,
            int mouseY,
            AutoSwapConfig config,
            List<ConfigRow> rows,
            ScrollViewport viewport
    ) {
        surface.fill(0, 0, screenWidth, screenHeight, ScreenStyleConstants.COLOR_BACKDROP);
        renderHeader(surface, screenWidth);
        // The master row is drawn outside the clip at a fixed Y, so it never scrolls with the
        // rows.
        renderMasterRow(surface, font, mouseX, mouseY, config, viewport);

        // This divider takes the single pixel row just above the viewport top, for example Y 85 to
        // 86.
        surface.fill(
                viewport.getLeft(),
                viewport.getTop() - 1,
                viewport.getRight(),
                viewport.getTop(),
                ScreenStyleConstants.COLOR_DIVIDER
        );
        surface.fill(
                viewport.getLeft(),
                viewport.getBottom(),
                viewport.getRight(),
                viewport.getBottom() + 1,
                ScreenStyleConstants.COLOR_DIVIDER
        );

        renderRows(surface, font, mouseX, mouseY, rows, viewport);
        // Drawn after the clip ends, so the thumb lies over the row content instead of being cut
        // off.
        renderScrollbar(surface, viewport);
    }

    private void renderHeader(DrawSurface surface, int screenWidth) {
        // The title at Y 14 and the subtitle at Y 28 both fit inside the 50 px header band.
        surface.drawCenteredText(title, screenWidth / 2, 14, ScreenStyleConstants.COLOR_TITLE);
        surface.drawCenteredText(
                LocalizedText.getTranslatable("autoswap.config.subtitle"),
                screenWidth / 2,
                28,
                ScreenStyleConstants.COLOR_SUBTITLE
        );
    }

    private void renderMasterRow(
            DrawSurface surface,
            Font font,
            int mouseX,
            int mouseY,
            AutoSwapConfig config,
            ScrollViewport viewport
    ) {
        int top = ScreenStyleConstants.HEADER_HEIGHT;
        // Uses the same half-open rectangle as the router's master-row click test, so the
        // highlight covers exactly the clickable area.
        boolean hovered = ScreenPainter.isInsideRect(
                mouseX,
                mouseY,
                viewport.getLeft(),
                top,
                viewport.getRight(),
                top + ScreenStyleConstants.MASTER_ROW_HEIGHT
        );
        boolean enabled = AutoSwapFeature.MOD_ENABLED.isEnabledIn(config);
        int color = getMasterRowColor(enabled, hovered);

        surface.fill(
                viewport.getLeft(),
                top,
                viewport.getRight(),
                top + ScreenStyleConstants.MASTER_ROW_HEIGHT,
                color
        );
        // The label is centered vertically: a 9 px line height gives 50 + (26 - 9) / 2 = 58.
        surface.drawText(
                LocalizedText.getTranslatable(AutoSwapFeature.MOD_ENABLED.getTranslationKey()),
                viewport.getLeft() + 10,
                top + (ScreenStyleConstants.MASTER_ROW_HEIGHT - font.lineHeight) / 2,
                ScreenStyleConstants.COLOR_TITLE
        );
        // The 28 x 12 pill spans right - 38 to right - 10 and Y 57 to 69. This centers it in the
        // 26 px row, since (26 - 12) / 2 = 7.
        ScreenPainter.drawPill(surface, enabled, viewport.getRight() - 38, top + 7);
    }

    private int getMasterRowColor(boolean enabled, boolean hovered) {
        if (enabled) {
            return hovered
                    ? ScreenStyleConstants.COLOR_MASTER_BG_HOVER
                    : ScreenStyleConstants.COLOR_MASTER_BG;
        }
        return hovered
                ? ScreenStyleConstants.COLOR_MASTER_BG_OFF_HOVER
                : ScreenStyleConstants.COLOR_MASTER_BG_OFF;
    }

    private void renderRows(
            DrawSurface surface,
            Font font,
            int mouseX,
            int mouseY,
            List<ConfigRow> rows,
            ScrollViewport viewport
    ) {
        surface.beginClip(viewport.getLeft(), viewport.getTop(), viewport.getRight(), viewport.getBottom());
        for (ConfigRow row : rows) {
            // Computed as top + contentY - scrollOffset, so with top 86, contentY 120 and offset
            // 50 the row starts at 156.
            int rowScreenY = viewport.getRowScreenY(row);
            // Skip rows whose vertical extent doesn't intersect the viewport.
            if (rowScreenY + row.getHeight() < viewport.getTop()
                    || rowScreenY > viewport.getBottom()) {
                continue;
            }
            // Rows receive the content width, which excludes the scrollbar gutter, and the raw
            // screen mouse coordinates.
            row.render(surface, font, viewport.getLeft(), rowScreenY, viewport.getContentWidth(), mouseX, mouseY);
        }
        surface.endClip();
    }

    private void renderScrollbar(DrawSurface surface, ScrollViewport viewport) {
        // Draws nothing when the content fits. Otherwise, a 100 px viewport over 300 px of content
        // gives a 33 px thumb, and an offset of 100 out of a maximum of 200 places it at top + 100
        // * 67 / 200 = top + 33.
        ScreenPainter.drawScrollbar(
                surface,
                viewport.getRight() - ScreenStyleConstants.SCROLLBAR_WIDTH,
                viewport.getRight(),
                viewport.getTop(),
                viewport.getBottom(),
                viewport.getContentHeight(),
                viewport.getScrollOffset()
        );
    }
}
