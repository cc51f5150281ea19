/*
 * Draws the item grid in two passes: cells inside a clip region, then the scrollbar beside the
 * grid. Cell positions come from the grid's bounds and its integer scroll offset, and only rows
 * that can intersect the visible band are painted. The stack under the cursor is returned rather
 * than drawn, so the caller can queue its tooltip last.
 */
package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenPainter;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Renders the {@link OffhandPickerGrid}: the item cells with their hover tint and the scrollbar.
 * The item under the cursor is returned so the caller can queue its tooltip.
 */
public final class OffhandPickerGridRenderer {
    /**
     * Renders the clipped cell grid and the scrollbar, and returns the item stack under the cursor
     * (or {@code null} if none).
     */
    public ItemStack render(DrawSurface surface, OffhandPickerGrid grid, List<OffhandItemEntry> entries, int mouseX, int mouseY) {
        // The clip is widened by CONTENT_PAD on each side to the same span as the view's separator
        // lines, and it cuts off cells that are partly scrolled past the top or bottom.
        surface.beginClip(grid.getLeft() - ScreenStyleConstants.CONTENT_PAD, grid.getTop(), grid.getRight() + ScreenStyleConstants.CONTENT_PAD,
                grid.getBottom());
        ItemStack hoveredItem = renderCells(surface, grid, entries, mouseX, mouseY);
        surface.endClip();
        renderScrollbar(surface, grid, entries.size());
        return hoveredItem;
    }

    private ItemStack renderCells(DrawSurface surface, OffhandPickerGrid grid, List<OffhandItemEntry> entries, int mouseX, int mouseY) {
        int cellStep = OffhandPickerGrid.CELL_SIZE + OffhandPickerGrid.CELL_GAP;
        int topRow = grid.getScrollOffset() / cellStep;
        // The +2 covers partial rows at both edges, e.g. a 200 px band with a 20 px step gives 10
        // + 2 = 12 rows; a scroll of 30 gives topRow 1, which is partly hidden above the top.
        int visibleRows = (grid.getBottom() - grid.getTop()) / cellStep + 2;
        int bottomRow = Math.min(grid.getTotalRows(entries.size()), topRow + visibleRows);
        ItemStack hoveredItem = null;
        for (int row = topRow; row < bottomRow; row++) {
            for (int col = 0; col < OffhandPickerGrid.GRID_COLUMNS; col++) {
                int index = row * OffhandPickerGrid.GRID_COLUMNS + col;
                // The last row may be partial: with 20 entries and 3 rows, row 2 holds indexes 18
                // and 19 and stops at col 2.
                if (index >= entries.size()) {
                    break;
                }
                ItemStack stack = entries.get(index).getStack();
                if (renderCell(surface, grid, stack, row, col, mouseX, mouseY)) {
                    hoveredItem = stack;
                }
            }
        }
        return hoveredItem;
    }

    private boolean renderCell(DrawSurface surface, OffhandPickerGrid grid, ItemStack stack, int row, int col, int mouseX, int mouseY) {
        int cellStep = OffhandPickerGrid.CELL_SIZE + OffhandPickerGrid.CELL_GAP;
        int cellX = grid.getLeft() + col * cellStep;
        int cellY = grid.getTop() + row * cellStep - grid.getScrollOffset();
        // The vertical bounds check keeps clipped-out cells from reporting a hover outside the
        // grid band.
        boolean hovered = ScreenPainter.isInsideRect(mouseX, mouseY, cellX, cellY, cellX + OffhandPickerGrid.CELL_SIZE, cellY + OffhandPickerGrid.CELL_SIZE)
                && mouseY >= grid.getTop() && mouseY < grid.getBottom();
        int bgColor = hovered ? ScreenStyleConstants.COLOR_CELL_HOVER : ScreenStyleConstants.COLOR_PANEL;
        surface.fill(cellX, cellY, cellX + OffhandPickerGrid.CELL_SIZE, cellY + OffhandPickerGrid.CELL_SIZE, bgColor);
        // The 1 px inset centres the 16 px item icon in the 18 px cell.
        surface.drawItem(stack, cellX + 1, cellY + 1);
        return hovered;
    }

    private void renderScrollbar(DrawSurface surface, OffhandPickerGrid grid, int entryCount) {
        // The scrollbar is SCROLLBAR_WIDTH wide and ends at the right edge of the padded area.
        int scrollbarX = grid.getRight() + ScreenStyleConstants.CONTENT_PAD;
        ScreenPainter.drawScrollbar(surface,
                scrollbarX - ScreenStyleConstants.SCROLLBAR_WIDTH, scrollbarX, grid.getTop(), grid.getBottom(),
                grid.getContentHeight(entryCount), grid.getScrollOffset()
        );
    }
}
