/*
 * Draws a vertical list of item ids as fixed-height entries, each with an icon, a label and a
 * remove button on the right. For every id it asks the resolver for a ResolvedItem, so repeated
 * frames reuse cached lookups, then paints background, icon, label and button in that order before
 * queuing a tooltip. Entry i sits i entry-heights below rowTop. ItemListRow.consumeClick uses the
 * same arithmetic to map a click back to an index, so the two must change together.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import java.util.List;

import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

@RequiredArgsConstructor
public final class ItemListRenderer {
    /**
     * Supplies the stack, label and known flag for each id; its cache keeps the lookup for every
     * entry on every frame cheap.
     */
    private final ItemListResolver resolver;

    public void renderItems(DrawSurface draw, Font font, List<String> items,
            int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        // Content is inset 8 pixels on both sides. The remove button's right edge sits at
        // innerRight, matching the rowWidth - 8 bound the click handler tests.
        int innerLeft  = rowLeft + 8;
        int innerRight = rowLeft + rowWidth - 8;
        for (int i = 0; i < items.size(); i++) {
            renderItem(draw, font, items.get(i), i,
                    innerLeft, innerRight, rowLeft, rowTop, rowWidth, mouseX, mouseY);
        }
    }

    private void renderItem(DrawSurface draw, Font font, String id, int i,
            int innerLeft, int innerRight,
            int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        int rowY = rowTop + i * ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT;
        // Hover covers the full row width and entry height, so the highlight and tooltip react
        // anywhere on the entry, including over the remove button.
        boolean rowHovered = ScreenPainter.isInsideRect(mouseX, mouseY,
                rowLeft, rowY, rowLeft + rowWidth, rowY + ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT);
        draw.fill(rowLeft, rowY, rowLeft + rowWidth, rowY + ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT,
                rowHovered ? ScreenStyleConstants.COLOR_PANEL_HOVER : ScreenStyleConstants.COLOR_PANEL);

        ResolvedItem item = resolver.getResolvedItem(id);
        int iconX = innerLeft, iconY = rowY + 2;
        renderIcon(draw, font, item, iconX, iconY);

        int removeLeft   = innerRight - ScreenStyleConstants.ITEM_LIST_REMOVE_BUTTON_WIDTH;
        // The label is confined to the span from just past the icon and its gap to 4 pixels before
        // the remove button.
        int labelLeft    = iconX + ScreenStyleConstants.ITEM_LIST_ICON_SIZE + ScreenStyleConstants.ITEM_LIST_ICON_GAP;
        int labelRight   = removeLeft - 4;
        renderLabel(draw, font, item, labelLeft, labelRight, rowY);

        boolean removeHovered = renderRemoveButton(
                draw, font, removeLeft, innerRight, rowY, mouseX, mouseY);

        queueTooltip(draw, item, id, rowHovered, removeHovered, mouseX, mouseY);
    }

    private void renderIcon(DrawSurface draw, Font font, ResolvedItem item, int iconX, int iconY) {
        if (item.isKnown()) {
            draw.drawItem(item.getStack(), iconX, iconY);
        } else {
            draw.fill(iconX, iconY, iconX + ScreenStyleConstants.ITEM_LIST_ICON_SIZE, iconY + ScreenStyleConstants.ITEM_LIST_ICON_SIZE,
                    ScreenStyleConstants.COLOR_UNKNOWN_ITEM_BG);
            Component qmark = LocalizedText.getLiteral("?");
            draw.drawText(qmark,
                    iconX + (ScreenStyleConstants.ITEM_LIST_ICON_SIZE - font.width("?")) / 2,
                    iconY + (ScreenStyleConstants.ITEM_LIST_ICON_SIZE - font.lineHeight) / 2,
                    ScreenStyleConstants.COLOR_LABEL_MUTED);
        }
    }

    private void renderLabel(DrawSurface draw, Font font, ResolvedItem item,
            int labelLeft, int labelRight, int rowY) {
        int labelColor = item.isKnown() ? ScreenStyleConstants.COLOR_LABEL : ScreenStyleConstants.COLOR_LABEL_MUTED;
        ScreenPainter.drawTruncatedText(
                draw, font, item.getLabel(),
                labelLeft, labelRight,
                rowY + (ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT - font.lineHeight) / 2,
                labelColor);
    }

    private boolean renderRemoveButton(DrawSurface draw, Font font,
            int removeLeft, int innerRight, int rowY, int mouseX, int mouseY) {
        // The hover test uses the full entry height, while the fill below is inset 2 pixels top
        // and bottom. The result is returned so queueTooltip can skip the tooltip over the button.
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY,
                removeLeft, rowY, innerRight, rowY + ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT);
        draw.fill(removeLeft, rowY + 2, innerRight, rowY + ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT - 2,
                hovered ? ScreenStyleConstants.COLOR_REMOVE_BG_HOVER : ScreenStyleConstants.COLOR_REMOVE_BG);
        Component cross = LocalizedText.getLiteral("×");
        draw.drawText(cross,
                removeLeft + (ScreenStyleConstants.ITEM_LIST_REMOVE_BUTTON_WIDTH - font.width(cross)) / 2,
                rowY + (ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT - font.lineHeight) / 2,
                ScreenStyleConstants.COLOR_REMOVE_GLYPH);
        return hovered;
    }

    private void queueTooltip(DrawSurface draw, ResolvedItem item, String id,
            boolean rowHovered, boolean removeHovered, int mouseX, int mouseY) {
        // No tooltip appears unless the entry is hovered, and none appears while over the remove
        // button.
        if (!rowHovered || removeHovered) return;

        // Known, non-empty stacks show the game's item tooltip. Anything else shows a translated
        // message with the raw id as its argument.
        if (item.isKnown() && !item.getStack().isEmpty()) {
            draw.queueItemTooltip(item.getStack(), mouseX, mouseY);
        } else {
            draw.queueTextTooltip(
                    LocalizedText.getTranslatable("autoswap.config.offhand_items.unknown", id),
                    mouseX, mouseY);
        }
    }
}
