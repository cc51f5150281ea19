/*
 * Pixel sizes and ARGB colors shared by the config screen's painter, renderer, row layout and
 * mouse router. The vertical layout is built from them: the header takes the top 50 px, the master
 * row spans 50 to 76, and the scrollable viewport begins at 86 after the master gap.
 */
package dev.welvotra.autoswap.client.ui;

import lombok.experimental.UtilityClass;

/**
 * Geometry and palette constants for the AutoSwap configuration screen.
 * Decoupled from any specific screen so renderers/rows can reuse the same
 * values without depending on the screen itself.
 */
@UtilityClass
public class ScreenStyleConstants {

    public static final int HEADER_HEIGHT = 50;
    public static final int FOOTER_HEIGHT = 36;
    public static final int CONTENT_PAD = 12;
    /**
     * ScrollViewport clamps screenWidth - 40 into [CONTENT_MIN_WIDTH, CONTENT_MAX_WIDTH] and then
     * centers it, so a 480 px screen gets min(360, 440) = 360 px of width with its left edge at
     * 60.
     */
    public static final int CONTENT_MAX_WIDTH = 360;
    public static final int CONTENT_MIN_WIDTH = 260;
    /**
     * When the content overflows, the thumb uses the rightmost 3 px and the rows lose 3 + 4 = 7 px
     * of width.
     */
    public static final int SCROLLBAR_WIDTH = 3;
    /**
     * This is the floor for the proportional thumb: a 100 px viewport over 1000 px of content
     * gives 10, which is raised to 16.
     */
    public static final int MIN_SCROLLBAR_THUMB_HEIGHT = 16;

    public static final int MASTER_ROW_HEIGHT = 26;
    public static final int MASTER_BOTTOM_GAP = 10;
    public static final int SECTION_HEADER_HEIGHT = 16;
    public static final int SECTION_TOP_GAP = 10;
    public static final int SECTION_BOTTOM_GAP = 4;

    /**
     * ConfigRows advances its running Y by each row height plus ROW_GAP, so a toggle row uses 22
     * px.
     */
    public static final int ROW_HEIGHT = 20;
    public static final int ROW_GAP = 2;
    public static final int SLIDER_ROW_HEIGHT = 20;

    public static final int ITEM_LIST_HEADER_HEIGHT = 14;
    public static final int ITEM_LIST_ENTRY_HEIGHT = 20;
    public static final int ITEM_LIST_ICON_SIZE = 16;
    public static final int ITEM_LIST_ICON_GAP = 6;
    public static final int ITEM_LIST_ADD_HEIGHT = 18;
    public static final int ITEM_LIST_REMOVE_BUTTON_WIDTH = 16;

    /**
     * Colors are ARGB ints with alpha in the top byte, passed straight to fill and to text
     * drawing.
     */
    public static final int COLOR_BACKDROP = 0xE6101015;
    public static final int COLOR_DIVIDER = 0x40FFFFFF;
    public static final int COLOR_PANEL = 0x40222530;
    public static final int COLOR_PANEL_HOVER = 0x60353948;
    public static final int COLOR_CELL_HOVER = 0xA03B82F6;

    public static final int COLOR_MASTER_BG = 0xCC2563EB;
    public static final int COLOR_MASTER_BG_HOVER = 0xFF3B82F6;
    public static final int COLOR_MASTER_BG_OFF = 0x884B5563;
    public static final int COLOR_MASTER_BG_OFF_HOVER = 0xCC4B5563;

    public static final int COLOR_TITLE = 0xFFFFFFFF;
    public static final int COLOR_SUBTITLE = 0xFF9CA3AF;
    public static final int COLOR_SECTION = 0xFF93C5FD;
    public static final int COLOR_LABEL = 0xFFE5E7EB;
    public static final int COLOR_LABEL_MUTED = 0xFF6B7280;

    /**
     * Each is the pill's knob color at full value and, with alpha replaced by 0x40, its
     * background.
     */
    public static final int COLOR_ON = 0xFF22C55E;
    public static final int COLOR_OFF = 0xFF6B7280;
    public static final int COLOR_PILL_LABEL_ON = 0xFFE6F8EC;
    public static final int COLOR_PILL_LABEL_OFF = 0xFFD1D5DB;

    public static final int COLOR_UNKNOWN_ITEM_BG = 0x40444A5A;
    public static final int COLOR_REMOVE_BG = 0x66000000;
    public static final int COLOR_REMOVE_BG_HOVER = 0xCC7F1D1D;
    public static final int COLOR_REMOVE_GLYPH = 0xFFFEE2E2;

    public static final int COLOR_SCROLL_TRACK = 0x301C1E26;
    public static final int COLOR_SCROLL_THUMB = 0xB0FFFFFF;
}
