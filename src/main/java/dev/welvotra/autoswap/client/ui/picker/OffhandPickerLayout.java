package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import lombok.Getter;

/**
 * Screen-coordinate layout of the search bar and footer buttons around the
 * {@link OffhandPickerGrid}. The grid bounds themselves live on
 * {@link OffhandPickerGrid}; this owner only knows about the surrounding chrome.
 */
@Getter
public final class OffhandPickerLayout {
    /** Width of the search-bar {@code EditBox}. */
    public static final int SEARCH_WIDTH = 220;

    /** Height of the search-bar {@code EditBox}. */
    public static final int SEARCH_HEIGHT = 20;

    /** Width of each of the two footer buttons. */
    public static final int FOOTER_BUTTON_WIDTH = 110;

    /** Height of each of the two footer buttons. */
    public static final int FOOTER_BUTTON_HEIGHT = 20;

    /** Horizontal gap between the footer buttons. */
    public static final int FOOTER_BUTTON_GAP = 8;

    private int searchX;
    private int searchY;
    private int footerButtonY;
    private int typeIdButtonX;
    private int cancelButtonX;

    /** Recomputes the search-bar and footer-button layout for the new screen size. */
    public void updateLayout(int screenWidth, int screenHeight) {
        int centerX = screenWidth / 2;
        this.searchX = centerX - SEARCH_WIDTH / 2;
        // The search bar shares y 26 with the subtitle that OffhandPickerView draws.
        this.searchY = 26;
        // Footer button row sits 8 px below the grid's bottom edge.
        this.footerButtonY = screenHeight - ScreenStyleConstants.FOOTER_HEIGHT + 8;
        int footerButtonsTotalWidth = FOOTER_BUTTON_WIDTH * 2 + FOOTER_BUTTON_GAP;
        // Two 110 px buttons and an 8 px gap make 228 px, centred as one block.
        int footerLeft = centerX - footerButtonsTotalWidth / 2;
        this.typeIdButtonX = footerLeft;
        this.cancelButtonX = footerLeft + FOOTER_BUTTON_WIDTH + FOOTER_BUTTON_GAP;
    }
}
