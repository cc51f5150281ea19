/*
 * Shows one feature's on/off state as a pill and flips it on a left click anywhere in the row. The
 * label is greyed whenever MOD_ENABLED is off, including on the row bound to MOD_ENABLED itself.
 * The pill always reflects this row's own feature.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * One toggle row: a label on the left and a pill on the right showing the
 * bound {@link AutoSwapFeature}; clicking the row flips it.
 */
@RequiredArgsConstructor
public final class ToggleRow implements ConfigRow {
    private final AutoSwapConfig config;
    private final AutoSwapFeature feature;
    @Getter private final int contentY;
    @Getter private final int height;

    @Override
    public void render(DrawSurface draw, Font font, int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY,
                rowLeft, rowTop, rowLeft + rowWidth, rowTop + height);
        draw.fill(rowLeft, rowTop, rowLeft + rowWidth, rowTop + height,
                hovered ? ScreenStyleConstants.COLOR_PANEL_HOVER : ScreenStyleConstants.COLOR_PANEL);

        boolean enabled   = feature.isEnabledIn(config);
        // Label colour depends on the master switch, not on this row's feature, and clicks still
        // toggle while the label is greyed.
        int     labelColor = AutoSwapFeature.MOD_ENABLED.isEnabledIn(config)
                ? ScreenStyleConstants.COLOR_LABEL : ScreenStyleConstants.COLOR_LABEL_MUTED;
        draw.drawText(LocalizedText.getTranslatable(feature.getTranslationKey()),
                rowLeft + 8,
                rowTop + (height - font.lineHeight) / 2,
                labelColor);

        // The pill is placed 38 pixels from the right edge and centred vertically on the
        // assumption that it is 12 pixels tall.
        int pillX = rowLeft + rowWidth - 38;
        int pillY = rowTop + (height - 12) / 2;
        ScreenPainter.drawPill(draw, enabled, pillX, pillY);
    }

    @Override
    public boolean consumeClick(double mouseXInRow, double mouseYInRow, int rowWidth, int button, Font font) {
        if (button != 0) return false;
        // Reads the current state and writes its inverse, so each left click toggles the feature
        // once; the click is always reported as handled.
        feature.setEnabledIn(config, !feature.isEnabledIn(config));
        return true;
    }
}
