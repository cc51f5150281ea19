/*
 * Draws a group title followed by a one-pixel divider that runs to the right edge. The row has a
 * fixed height and keeps the default click behaviour, which ignores clicks.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Section header — a label with a thin divider line, used to
 * break the config into named groups.
 */
@RequiredArgsConstructor
public final class SectionHeaderRow implements ConfigRow {
    private final String translationKey;
    @Getter private final int contentY;
    @Getter private final int height;

    @Override
    public void render(DrawSurface draw, Font font, int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        Component header = LocalizedText.getTranslatable(translationKey);
        draw.drawText(header, rowLeft + 2,
                rowTop + (height - font.lineHeight) / 2, ScreenStyleConstants.COLOR_SECTION);

        int headerWidth = font.width(header);
        int dividerTop  = rowTop + height - 2;
        // The divider starts 6 pixels past the end of the text, sits 2 pixels above the row bottom
        // and stops 2 pixels short of the right edge. It therefore moves with the width of the
        // translated title.
        int dividerLeft = rowLeft + 2 + headerWidth + 6;
        draw.fill(dividerLeft, dividerTop,
                rowLeft + rowWidth - 2, dividerTop + 1, ScreenStyleConstants.COLOR_DIVIDER);
    }
}
