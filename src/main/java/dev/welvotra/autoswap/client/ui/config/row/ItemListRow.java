/*
 * Lays out an editable id list as a header, one entry per id and an add button below, and turns
 * left clicks into edits. Rendering hands the entries to ItemListRenderer, while click handling
 * recomputes the same geometry in row-local coordinates. Entry height, header height and the
 * 8-pixel remove-button inset must therefore agree between the two. Removal edits the
 * constructor's list in place and then runs onItemsChanged; the add button only runs onAddItem.
 */
package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Editable list of items with add/remove affordances. The "add" button
 * fires {@link #onAddItem}, the per-row "remove" button mutates the list
 * in place and notifies {@link #onItemsChanged}.
 */
@RequiredArgsConstructor
public final class ItemListRow implements ConfigRow {
    /**
     * Held by reference, so removals made here show up in whatever list the caller passed. A null
     * list renders as empty.
     */
    private final List<String> itemIds;
    private final String headerTranslationKey;
    private final String addTranslationKey;
    private final ItemListRenderer itemRenderer;
    private final Runnable onItemsChanged;
    private final Runnable onAddItem;
    @Getter private final int contentY;

    @Override
    public int getHeight() {
        // Height grows with the list: with 3 ids it is the header plus 3 entry heights plus the
        // add button.
        return ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT + getItems().size() * ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT
                + ScreenStyleConstants.ITEM_LIST_ADD_HEIGHT;
    }

    @Override
    public void render(DrawSurface draw, Font font, int rowLeft, int rowTop, int rowWidth, int mouseX, int mouseY) {
        Component header = LocalizedText.getTranslatable(headerTranslationKey);
        draw.drawText(header, rowLeft + 8,
                rowTop + (ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT - font.lineHeight) / 2,
                ScreenStyleConstants.COLOR_LABEL);

        List<String> items = getItems();
        int itemsTop = rowTop + ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT;
        itemRenderer.renderItems(draw, font, items, rowLeft, itemsTop, rowWidth, mouseX, mouseY);

        int addButtonTop = itemsTop + items.size() * ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT;
        renderAddButton(draw, font, rowLeft, addButtonTop, rowWidth, mouseX, mouseY);
    }

    @Override
    public boolean consumeClick(double mouseXInRow, double mouseYInRow, int rowWidth, int button, Font font) {
        if (button != 0) return false;
        // Clicks on the header are ignored and left for the caller.
        if (mouseYInRow < ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT) return false;

        List<String> items = getItems();
        // Maps the click to an entry index by integer division. For example, with a 16-pixel
        // header and 20-pixel entries, a click at y 57 gives (57 - 16) / 20 = 2, the third entry.
        int i = ((int) mouseYInRow - ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT)
                / ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT;

        if (i < items.size()) {
            int removeLeft = rowWidth - 8 - ScreenStyleConstants.ITEM_LIST_REMOVE_BUTTON_WIDTH;
            // Any left click on an entry is consumed, but only a click inside the remove button's
            // horizontal span deletes the entry.
            if (mouseXInRow >= removeLeft && mouseXInRow < rowWidth - 8) {
                items.remove(i);
                onItemsChanged.run();
            }
            return true;
        }

        // Past the last entry, only the add button's band counts; clicks below it return false.
        int addButtonTop = ScreenStyleConstants.ITEM_LIST_HEADER_HEIGHT
                + items.size() * ScreenStyleConstants.ITEM_LIST_ENTRY_HEIGHT;
        if (mouseYInRow >= addButtonTop && mouseYInRow < addButtonTop + ScreenStyleConstants.ITEM_LIST_ADD_HEIGHT) {
            onAddItem.run();
            return true;
        }

        return false;
    }

    /**
     * A null list becomes an immutable empty list. With no entries the remove branch cannot be
     * reached, so the empty list is never mutated.
     */
    private List<String> getItems() { return itemIds == null ? List.of() : itemIds; }

    private void renderAddButton(DrawSurface draw, Font font,
            int rowLeft, int top, int rowWidth, int mouseX, int mouseY) {
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, rowLeft, top, rowLeft + rowWidth,
                top + ScreenStyleConstants.ITEM_LIST_ADD_HEIGHT);
        draw.fill(rowLeft, top, rowLeft + rowWidth, top + ScreenStyleConstants.ITEM_LIST_ADD_HEIGHT,
                hovered ? ScreenStyleConstants.COLOR_PANEL_HOVER : ScreenStyleConstants.COLOR_PANEL);
        Component label = LocalizedText.getTranslatable(addTranslationKey);
        draw.drawText(label,
                rowLeft + (rowWidth - font.width(label)) / 2,
                top + (ScreenStyleConstants.ITEM_LIST_ADD_HEIGHT - font.lineHeight) / 2,
                hovered ? ScreenStyleConstants.COLOR_ON : ScreenStyleConstants.COLOR_LABEL);
    }
}
