/*
 * Edits config.doubleJumpWindowMs with a horizontal track placed between the label and the current
 * value text. Render and click handling each derive the track from the same label width, value
 * width and margins. Render works in screen coordinates, while clicks work in row-local ones with
 * rowLeft taken as 0, so any layout change must be made in both. Clicks write straight into the
 * config field.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.config.AutoSwapConfig;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * The double-jump detection window slider — click and drag along the track to
 * change the value between 120 and 500 milliseconds.
 */
@RequiredArgsConstructor
public final class SliderRow implements ConfigRow {
    static final int MIN_WINDOW_MS = AutoSwapConfig.MIN_DOUBLE_JUMP_WINDOW_MS;
    /**
     * Span of allowed values. A value's position along the track is (value - MIN_WINDOW_MS) /
     * WINDOW_RANGE_MS.
     */
    static final int WINDOW_RANGE_MS = AutoSwapConfig.MAX_DOUBLE_JUMP_WINDOW_MS - MIN_WINDOW_MS;

    private final AutoSwapConfig config;
    @Getter private final int contentY;
    @Getter private final int height;

    @Override
    public void render(DrawSurface draw, Font font, int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY,
                rowLeft, rowTop, rowLeft + rowWidth, rowTop + height);
        draw.fill(rowLeft, rowTop, rowLeft + rowWidth, rowTop + height,
                hovered ? ScreenStyleConstants.COLOR_PANEL_HOVER : ScreenStyleConstants.COLOR_PANEL);

        Component labelComp = LocalizedText.getTranslatable("autoswap.config.double_jump_window");
        int labelWidth = font.width(labelComp);
        draw.drawText(labelComp, rowLeft + 8,
                rowTop + (height - font.lineHeight) / 2, ScreenStyleConstants.COLOR_LABEL);

        Component valueComp = getValueText();
        int valueWidth = font.width(valueComp);
        draw.drawText(valueComp, rowLeft + rowWidth - 8 - valueWidth,
                rowTop + (height - font.lineHeight) / 2, ScreenStyleConstants.COLOR_SUBTITLE);

        int trackLeft  = rowLeft + 8 + labelWidth + 10;
        // The track shrinks as the value text widens, so its length can shift when the number
        // gains a digit. The track is not drawn at all when it is 10 pixels wide or less.
        int trackRight = rowLeft + rowWidth - 12 - valueWidth;
        if (trackRight <= trackLeft + 10) return;

        int trackY = rowTop + height / 2;
        draw.fill(trackLeft, trackY, trackRight, trackY + 1, ScreenStyleConstants.COLOR_DIVIDER);
        double progress = (double) (config.doubleJumpWindowMs - MIN_WINDOW_MS) / WINDOW_RANGE_MS;
        // With progress 0.5 on a 200-pixel track, the knob lands 100 pixels in; the knob is 5
        // pixels wide and 7 tall around that point.
        int knobX = trackLeft + (int) (progress * (trackRight - trackLeft));
        draw.fill(knobX - 2, trackY - 3, knobX + 3, trackY + 4, ScreenStyleConstants.COLOR_SECTION);
    }

    @Override
    public boolean consumeClick(double mouseXInRow, double mouseYInRow, int rowWidth, int button, Font font) {
        // Any left click anywhere in the row is consumed. Clicks left or right of the track clamp
        // to the minimum or maximum value.
        if (button != 0) return false;
        updateWindowFromDrag(mouseXInRow, rowWidth, font);
        return true;
    }

    public void updateWindowFromDrag(double mouseXInRow, int rowWidth, Font font) {
        int labelWidth = font.width(LocalizedText.getTranslatable("autoswap.config.double_jump_window"));
        int valueWidth = font.width(getValueText());
        int trackLeft  = 8 + labelWidth + 10;
        int trackRight = rowWidth - 12 - valueWidth;
        // A zero or negative track width returns early, which also avoids dividing by zero below.
        if (trackRight <= trackLeft) return;

        double progress = Math.max(0.0, Math.min(1.0, (mouseXInRow - trackLeft) / (trackRight - trackLeft)));
        // Clamped progress is mapped back to milliseconds and rounded. For example, with a minimum
        // of 120 and a maximum of 500, a click at the track midpoint gives 120 + 0.5 * 380 = 310.
        config.doubleJumpWindowMs = (int) Math.round(MIN_WINDOW_MS + progress * WINDOW_RANGE_MS);
    }

    private Component getValueText() {
        return LocalizedText.getLiteral(config.doubleJumpWindowMs + " ms");
    }
}
