package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.network.chat.Component;

/**
 * Item-ID free text input modal state (layout + rendering).
 * <p>
 * Owns the dimensions and screen positions of the modal pop-up
 * ({@link #FIELD_WIDTH}, {@link #BUTTON_WIDTH}, ...), and the rendering of the
 * modal background, the heading text and the hint text.
 */
@RequiredArgsConstructor
public final class OffhandInputView {
    /** Width of the text input field of the item-ID modal. */
    public static final int FIELD_WIDTH = 220;

    /** Height of the text input field of the item-ID modal. */
    public static final int FIELD_HEIGHT = 20;

    /** Width of each of the two modal footer buttons (Confirm / Cancel). */
    public static final int BUTTON_WIDTH = 80;

    /** Height of each of the two modal footer buttons (Confirm / Cancel). */
    public static final int BUTTON_HEIGHT = 20;

    /** Horizontal gap between the two modal footer buttons. */
    public static final int BUTTON_GAP = 8;

    private final Component title;
    @Getter
    private int fieldX;
    @Getter
    private int fieldY;
    @Getter
    private int buttonsY;
    @Getter
    private int confirmButtonX;
    @Getter
    private int cancelButtonX;

    /** Recomputes the modal pop-up layout from scratch for the new screen size. */
    public void updateLayout(int screenWidth, int screenHeight) {
        // All positions are rebuilt from the screen size only, so the previous layout never leaks
        // into the next one; integer halving biases odd widths one pixel left.
        int centerX = screenWidth / 2;
        fieldX = centerX - FIELD_WIDTH / 2;
        fieldY = screenHeight / 2 - FIELD_HEIGHT / 2;
        // The button row starts 12 px below the field's bottom edge; with a 200 px tall screen the
        // field sits at y 90 and the buttons at y 122.
        buttonsY = fieldY + FIELD_HEIGHT + 12;
        int buttonsTotalWidth = BUTTON_WIDTH * 2 + BUTTON_GAP;
        // Both buttons plus the gap span 168 px, so the pair is centred as one block: on a 400 px
        // wide screen Confirm starts at 116 and Cancel at 204.
        int buttonsLeft = centerX - buttonsTotalWidth / 2;
        confirmButtonX = buttonsLeft;
        cancelButtonX = buttonsLeft + BUTTON_WIDTH + BUTTON_GAP;
    }

    /**
     * Renders the modal chrome (background, title, hint text). The input field
     * and the footer buttons are not drawn here.
     */
    public void render(DrawSurface surface, int screenWidth, int screenHeight) {
        surface.fill(0, 0, screenWidth, screenHeight, ScreenStyleConstants.COLOR_BACKDROP);
        // The title is placed 24 px above the field's top edge, matching fieldY from the layout.
        surface.drawCenteredText(this.title, screenWidth / 2, screenHeight / 2 - FIELD_HEIGHT / 2 - 24,
                ScreenStyleConstants.COLOR_TITLE);
        Component hint = LocalizedText.getTranslatable("autoswap.config.offhand_items.input_hint");
        // The hint sits 36 px below the field's bottom edge, below the 20 px button row that
        // starts 12 px below the field.
        surface.drawCenteredText(hint, screenWidth / 2, screenHeight / 2 + FIELD_HEIGHT / 2 + 4 + 32,
                ScreenStyleConstants.COLOR_SUBTITLE);
    }
}
