package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;

import lombok.Getter;

/**
 * Owns and manipulates the viewport/scroll state of the config screen - the
 * 4 edges (left/right/top/bottom), the total content height the rows would
 * consume if not clipped, and the current scroll offset.
 *
 * <p>{@link #updateLayout} recomputes the edges for a screen size;
 * {@link #setContentHeight} is called each time
 * {@code ConfigRows.rebuildAllRows} produces a new layout. The mouse router
 * forwards wheel events to {@link #consumeMouseScroll}, and the renderer and
 * mouse router query {@link #getRowScreenY} to translate a row's layout-local
 * Y into screen coordinates.</p>
 */
@Getter
public final class ScrollViewport {

    private int left;
    private int right;
    private int top;
    private int bottom;
    private int contentHeight;
    private double scrollOffset;

    public void updateLayout(int screenWidth, int screenHeight) {
        // Width is the screen minus 40, capped at 360 and floored at 260; with screen 300 the
        // result is 260.
        int contentWidth = Math.max(
                ScreenStyleConstants.CONTENT_MIN_WIDTH,
                Math.min(ScreenStyleConstants.CONTENT_MAX_WIDTH, screenWidth - 40)
        );
        this.left = (screenWidth - contentWidth) / 2;
        this.right = left + contentWidth;
        this.top = ScreenStyleConstants.HEADER_HEIGHT
                + ScreenStyleConstants.MASTER_ROW_HEIGHT
                + ScreenStyleConstants.MASTER_BOTTOM_GAP;
        // Bottom may land at or above top on very short screens; hasScrollbar and the clamp then
        // treat any content as overflowing.
        this.bottom = screenHeight - ConfigScreenView.FOOTER_HEIGHT;
    }

    /** Right edge of row content, accounting for the scrollbar gutter when present. */
    public int getContentRight() {
        return right - (hasScrollbar() ? ScreenStyleConstants.SCROLLBAR_WIDTH + 4 : 0);
    }

    public int getContentWidth() {
        return getContentRight() - getLeft();
    }

    public int getScrollOffset() {
        // Truncated toward zero so row positions land on whole pixels while fractional wheel
        // deltas still accumulate.
        return (int) this.scrollOffset;
    }

    public boolean hasScrollbar() {
        return contentHeight > bottom - top;
    }

    public boolean isInsideContent(double mouseX, double mouseY) {
        return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        clampScroll();
    }

    /**
     * Applies a wheel-scroll event if it falls inside the viewport's
     * {@code [top, bottom]} band. Returns true when the event was consumed.
     */
    public boolean consumeMouseScroll(double mouseY, double deltaY) {
        if (mouseY < top || mouseY > bottom) {
            return false;
        }
        // Each wheel notch moves 18 pixels; positive delta scrolls toward the top.
        this.scrollOffset -= deltaY * 18;
        clampScroll();
        return true;
    }

    /**
     * Translates a row's layout-local Y into the screen-coordinate Y,
     * accounting for the current scroll offset.
     */
    public int getRowScreenY(ConfigRow row) {
        // Example: top 86, row content Y 40, offset 30 gives screen Y 96.
        return top + row.getContentY() - getScrollOffset();
    }

    private void clampScroll() {
        // Keeps the offset within 0 to content minus viewport height, so shrinking content snaps
        // the view back.
        int maxScroll = Math.max(0, contentHeight - (bottom - top));
        this.scrollOffset = Math.max(0, Math.min(maxScroll, this.scrollOffset));
    }
}
