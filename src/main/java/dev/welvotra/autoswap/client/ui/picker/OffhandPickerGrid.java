package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import java.util.List;

import lombok.Getter;

/**
 * Item grid state and layout.
 * <p>
 * Owns the grid bounds and scroll offset and exposes hit-testing
 * helpers. The actual rendering lives in {@link OffhandPickerGridRenderer}.
 */
public final class OffhandPickerGrid {
    /** Width/height of one grid cell in pixels (the rendered item slot). */
    static final int CELL_SIZE = 18;

    /** Gap in pixels between neighbouring cells. */
    static final int CELL_GAP = 2;

    /** Number of columns the grid uses. */
    static final int GRID_COLUMNS = 9;

    @Getter
    private int left;
    @Getter
    private int right;
    @Getter
    private int top;
    @Getter
    private int bottom;
    private double scrollOffset;

    /** Recomputes grid bounds from scratch for a new screen size. */
    public void updateLayout(int centerX, int screenHeight) {
        // Nine 18 px cells plus eight 2 px gaps give 178 px, with no trailing gap after the last
        // column.
        int contentWidth = GRID_COLUMNS * CELL_SIZE + (GRID_COLUMNS - 1) * CELL_GAP;
        this.left = centerX - contentWidth / 2;
        this.right = this.left + contentWidth;
        this.top = ScreenStyleConstants.HEADER_HEIGHT;
        // The 36 px bottom margin must stay in step with the footer row in OffhandPickerLayout,
        // which is placed from the same screen-height offset.
        this.bottom = screenHeight - ScreenStyleConstants.FOOTER_HEIGHT;
    }

    /** Resets the scroll offset to the top of the grid. Called when the search query changes. */
    public void resetScroll() {
        this.scrollOffset = 0;
    }

    /**
     * Scrolls the grid when the mouse is within its vertical bounds.
     *
     * @return {@code true} if the scroll was applied to the grid, {@code false} if it was ignored.
     */
    public boolean consumeMouseScroll(double mouseY, double scrollY, int entryCount) {
        if (mouseY < this.top || mouseY > this.bottom) {
            return false;
        }
        // Each wheel notch moves the grid 20 px, exactly one cell plus its gap; positive scrollY
        // scrolls toward the top.
        this.scrollOffset -= scrollY * 20.0;
        clampScroll(entryCount);
        return true;
    }

    /**
     * Hit-tests a mouse click against the grid cells and returns the entry under the cursor, or
     * {@code null} if the click did not hit a cell.
     */
    public OffhandItemEntry getClickedEntry(double mouseX, double mouseY, List<OffhandItemEntry> entries) {
        if (mouseX < this.left || mouseX > this.right || mouseY < this.top || mouseY > this.bottom) {
            return null;
        }
        int relX = (int) mouseX - this.left;
        // The scroll offset is added so the hit maps to content coordinates rather than screen
        // coordinates.
        int relY = (int) mouseY - this.top + (int) this.scrollOffset;
        int col = relX / (CELL_SIZE + CELL_GAP);
        int cellX = relX - col * (CELL_SIZE + CELL_GAP);
        int row = relY / (CELL_SIZE + CELL_GAP);
        int cellY = relY - row * (CELL_SIZE + CELL_GAP);
        // Clicks in the gap to the right of or below a cell, or in the spare pixels past the ninth
        // column, hit nothing.
        if (col >= GRID_COLUMNS || cellX >= CELL_SIZE || cellY >= CELL_SIZE) {
            return null;
        }
        int index = row * GRID_COLUMNS + col;
        // A click on the empty tail of a partially filled last row, or below the last row, yields
        // null.
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    private void clampScroll(int entryCount) {
        // Content shorter than the viewport gives a max scroll of 0, so the offset is pinned at
        // the top.
        this.scrollOffset = Math.max(0, Math.min(getMaxScroll(entryCount), this.scrollOffset));
    }

    /** Returns the total number of rows the grid needs for {@code entryCount} entries. */
    public int getTotalRows(int entryCount) {
        // Ceiling division: 10 entries need 2 rows, 0 entries need 0.
        return (entryCount + GRID_COLUMNS - 1) / GRID_COLUMNS;
    }

    /** Returns the full content height in pixels for {@code entryCount} entries (used to size the scrollbar). */
    public int getContentHeight(int entryCount) {
        return getTotalRows(entryCount) * (CELL_SIZE + CELL_GAP);
    }

    public int getScrollOffset() {
        return (int) this.scrollOffset;
    }

    private int getMaxScroll(int entryCount) {
        return Math.max(0, getContentHeight(entryCount) - (this.bottom - this.top));
    }
}
