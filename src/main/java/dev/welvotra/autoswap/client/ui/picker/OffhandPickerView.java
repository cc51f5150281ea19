package dev.welvotra.autoswap.client.ui.picker;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Item-picker layout + render.
 * <p>
 * Draws the picker's background, title, subtitle and the filtered item grid,
 * and forwards scroll, click and confirm input to the grid and search state.
 * <p>
 * When exactly one item passes the search filter, the confirm key picks that
 * item directly.
 */
@RequiredArgsConstructor
public final class OffhandPickerView {
    private final OffhandPickerHost host;
    private final Component title;
    private final OffhandPickerSearch search = new OffhandPickerSearch();
    private final OffhandPickerGrid grid = new OffhandPickerGrid();
    private final OffhandPickerGridRenderer gridRenderer = new OffhandPickerGridRenderer();
    @Getter
    private final OffhandPickerLayout layout = new OffhandPickerLayout();

    /** Recomputes the picker's grid and chrome layout for the new screen size. */
    public void updateLayout(int screenWidth, int screenHeight) {
        // Items are requested from the host on every layout pass, but only the first result is
        // kept, so later resizes keep the same catalogue.
        this.search.loadItemsOnce(this.host.getAllPickableItems());
        this.layout.updateLayout(screenWidth, screenHeight);
        // The grid is centred on the screen's middle and positioned independently of the layout's
        // search bar.
        this.grid.updateLayout(screenWidth / 2, screenHeight);
    }

    /** Applies the live search query and resets the grid scroll offset when it changes. */
    public void applySearchQuery(String query) {
        // The scroll resets only when the normalised query changes, so retyping the same text or
        // adding spaces keeps the position.
        if (this.search.updateQueryAndGetChanged(query)) {
            this.grid.resetScroll();
        }
    }

    /**
     * Renders the picker's background, headings and item grid, and queues the tooltip of the
     * hovered item.
     */
    public void render(DrawSurface surface, Font font, int screenWidth, int screenHeight, int mouseX, int mouseY) {
        surface.fill(0, 0, screenWidth, screenHeight, ScreenStyleConstants.COLOR_BACKDROP);
        surface.drawCenteredText(this.title, screenWidth / 2, 14, ScreenStyleConstants.COLOR_TITLE);
        Component subtitle = LocalizedText.getTranslatable("autoswap.config.offhand_items.picker_subtitle");
        surface.drawCenteredText(subtitle, screenWidth / 2, 26, ScreenStyleConstants.COLOR_SUBTITLE);
        // Separator lines above and below the grid.
        int gridLeft = this.grid.getLeft() - ScreenStyleConstants.CONTENT_PAD;
        // The separators extend 12 px beyond each side of the grid, matching the renderer's clip
        // and scrollbar span.
        int gridRight = this.grid.getRight() + ScreenStyleConstants.CONTENT_PAD;
        surface.fill(gridLeft, this.grid.getTop() - 1, gridRight, this.grid.getTop(), ScreenStyleConstants.COLOR_DIVIDER);
        surface.fill(gridLeft, this.grid.getBottom(), gridRight, this.grid.getBottom() + 1, ScreenStyleConstants.COLOR_DIVIDER);
        List<OffhandItemEntry> items = this.search.getFilteredItems();
        ItemStack hoveredItem = this.gridRenderer.render(surface, this.grid, items, mouseX, mouseY);
        // The empty message appears only for a non-empty query, so an empty catalogue with no
        // search shows a blank grid.
        if (items.isEmpty() && this.search.hasActiveQuery()) {
            Component noMatches = LocalizedText.getTranslatable("autoswap.config.offhand_items.picker_no_results");
            surface.drawCenteredText(noMatches, screenWidth / 2, (this.grid.getTop() + (this.grid.getBottom() - this.grid.getTop()) / 2) - font.lineHeight / 2,
                    ScreenStyleConstants.COLOR_LABEL_MUTED);
        }
        // The hovered item's tooltip is queued after everything else is drawn.
        if (hoveredItem != null) {
            // Queued last so the tooltip is drawn over the grid, separators and messages.
            surface.queueItemTooltip(hoveredItem, mouseX, mouseY);
        }
    }

    /**
     * Forwards a mouse-scroll event to the grid.
     *
     * @return {@code true} if the wheel event was consumed, {@code false} if it was ignored.
     */
    public boolean consumeMouseScroll(double mouseY, double scrollY) {
        // The filtered count is passed so clamping uses the rows actually shown.
        return this.grid.consumeMouseScroll(mouseY, scrollY, this.search.getFilteredItems().size());
    }

    /**
     * Handles a left-click on the grid by picking the clicked item.
     *
     * @return {@code true} if the grid consumed the click, {@code false} otherwise.
     */
    public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
        // Only the left button picks; other buttons fall through to the caller.
        if (button != 0) {
            return false;
        }
        OffhandItemEntry clicked = this.grid.getClickedEntry(mouseX, mouseY, this.search.getFilteredItems());
        if (clicked != null) {
            this.host.confirmPickedItem(clicked.getId());
            return true;
        }
        return false;
    }

    /**
     * Confirms the current picker selection by picking the single matching item if the search query
     * narrowed down to exactly one entry. Returns {@code true} if an item was picked, {@code false}
     * when there's no single match.
     */
    public boolean consumeConfirmKey() {
        // No single match, including zero or several matches, leaves the key unconsumed.
        OffhandItemEntry match = this.search.getOnlyMatch();
        if (match != null) {
            this.host.confirmPickedItem(match.getId());
            return true;
        }
        return false;
    }
}
