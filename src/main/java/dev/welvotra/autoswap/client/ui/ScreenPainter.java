package dev.welvotra.autoswap.client.ui;

import dev.welvotra.autoswap.client.LocalizedText;

import lombok.experimental.UtilityClass;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Stateless rendering helpers usable from any screen implementation. All
 * helpers operate on the neutral {@link DrawSurface} so this class has no
 * dependency on {@code GuiGraphics}.
 */
@UtilityClass
public class ScreenPainter {

    public static boolean isInsideRect(double mouseX, double mouseY, int left, int top, int right, int bottom) {
        // Left and top edges are inclusive, right and bottom exclusive, matching the half-open
        // fill convention.
        return mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
    }

    public static void drawScrollbar(
            DrawSurface surface,
            int trackLeft,
            int trackRight,
            int top,
            int bottom,
            int contentHeight,
            int scrollOffset
    ) {
        int viewportHeight = bottom - top;
        int maxScroll = contentHeight - viewportHeight;
        // No scrollable range means no track or thumb is drawn, which also keeps maxScroll from
        // ever being a zero divisor below.
        if (maxScroll <= 0) {
            return;
        }

        // Thumb height is proportional to viewport over content, e.g. 100 * 100 / 400 = 25, and
        // never smaller than the minimum; the long product avoids int overflow on tall content.
        int thumbHeight = Math.max(
                ScreenStyleConstants.MIN_SCROLLBAR_THUMB_HEIGHT,
                (int) ((long) viewportHeight * viewportHeight / contentHeight)
        );
        // Thumb travels linearly from top at offset 0 to bottom minus thumbHeight at maxScroll,
        // e.g. viewport 100, content 400, offset 150 gives thumbTop = top + 150 * 75 / 300 = top +
        // 37.
        int thumbTop = top + (scrollOffset * (viewportHeight - thumbHeight)) / maxScroll;

        surface.fill(trackLeft, top, trackRight, bottom, ScreenStyleConstants.COLOR_SCROLL_TRACK);
        surface.fill(trackLeft, thumbTop, trackRight, thumbTop + thumbHeight, ScreenStyleConstants.COLOR_SCROLL_THUMB);
    }

    /**
     * Draws {@code text} into the [left, right] strip, ellipsising with
     * {@code "..."} when the string wouldn't fit. Caller is responsible
     * for the vertical baseline passed via {@code y}.
     */
    public static void drawTruncatedText(
            DrawSurface surface,
            Font font,
            Component text,
            int left,
            int right,
            int y,
            int color
    ) {
        int maxWidth = Math.max(0, right - left);
        if (maxWidth <= 0) {
            return;
        }

        String raw = text.getString();
        if (font.width(raw) <= maxWidth) {
            surface.drawText(text, left, y, color);
            return;
        }

        int ellipsisWidth = font.width("...");
        // Width left for text after reserving the ellipsis, clamped to 0 so very narrow strips
        // still show just "...".
        String fitting = font.plainSubstrByWidth(raw, Math.max(0, maxWidth - ellipsisWidth));
        surface.drawText(LocalizedText.getLiteral(fitting + "..."), left, y, color);
    }

    public static void drawPill(DrawSurface surface, boolean enabled, int x, int y) {
        int color = enabled ? ScreenStyleConstants.COLOR_ON : ScreenStyleConstants.COLOR_OFF;
        // Keeps the state color's RGB but forces alpha to 0x40 for a faint pill background.
        surface.fill(x, y, x + 28, y + 12, (color & 0xFFFFFF) | 0x40000000);
        // ON: dot sits on the right; OFF: dot on the left. The pill text sits
        // opposite the dot so it never overlaps the knob.
        int dotX = enabled ? x + 18 : x + 4;
        // The 6x6 knob is vertically centred in the 12-pixel-high pill.
        surface.fill(dotX, y + 3, dotX + 6, y + 9, color);

        Component label = enabled ? LocalizedText.getLiteral("ON") : LocalizedText.getLiteral("OFF");
        surface.drawText(label, enabled ? x + 4 : x + 12, y + 2,
                enabled
                        ? ScreenStyleConstants.COLOR_PILL_LABEL_ON
                        : ScreenStyleConstants.COLOR_PILL_LABEL_OFF);
    }
}
