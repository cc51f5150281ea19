package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.ScreenStyleConstants;
import dev.welvotra.autoswap.client.ui.config.row.ConfigRow;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRenderer;
import dev.welvotra.autoswap.client.ui.config.row.ItemListResolver;
import dev.welvotra.autoswap.client.ui.config.row.ItemListRow;
import dev.welvotra.autoswap.client.ui.config.row.SectionHeaderRow;
import dev.welvotra.autoswap.client.ui.config.row.SliderRow;
import dev.welvotra.autoswap.client.ui.config.row.ToggleRow;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigLayoutConstants;
import dev.welvotra.autoswap.config.AutoSwapConfigSection;
import dev.welvotra.autoswap.config.AutoSwapFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Owns the list of {@link ConfigRow} instances currently rendered in the
 * config screen's scrollable body. Translates the
 * {@link AutoSwapConfigSection} catalog into concrete row instances and
 * exposes a single entry point ({@link #rebuildAllRows}).
 *
 * <p>The class is stateful - it holds the live row list that the
 * renderer/mouse-router iterate - but the collaborators it depends on
 * (config, host) are passed in at rebuild time rather than captured.</p>
 */
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public final class ConfigRows {

    @Getter
    private final List<ConfigRow> rows = new ArrayList<>();
    @Getter
    private int contentHeight;

    private ItemListRenderer itemRenderer;
    private Runnable onItemsChanged;
    private Consumer<List<String>> onAddItemToList;

    /**
     * Replaces the row list with a fresh build of every section + feature
     * + per-feature sub-row (slider, item list) the config schema
     * currently exposes. {@code onItemsChanged} and {@code onAddItemToList}
     * are stored so item-list sub-rows added through
     * {@link #addItemListRow} can wire the same callbacks.
     */
    public void rebuildAllRows(
            AutoSwapConfig config,
            ConfigScreenHost host,
            Runnable onItemsChanged,
            Consumer<List<String>> onAddItemToList
    ) {
        // A fresh renderer and resolver are built each rebuild, bound to the host passed in now.
        this.itemRenderer = new ItemListRenderer(new ItemListResolver(host));
        this.onItemsChanged = onItemsChanged;
        this.onAddItemToList = onAddItemToList;

        // Rows are cleared and Y restarts at 0 so layout positions never accumulate across
        // rebuilds.
        rows.clear();
        int contentY = 0;
        boolean isFirstSection = true;

        for (AutoSwapConfigSection section : AutoSwapConfigLayoutConstants.SECTIONS) {
            // The top gap only goes between sections, so the first header starts at content Y 0.
            if (!isFirstSection) {
                contentY += ScreenStyleConstants.SECTION_TOP_GAP;
            }
            isFirstSection = false;
            rows.add(new SectionHeaderRow(
                    section.getTranslationKey(),
                    contentY,
                    ScreenStyleConstants.SECTION_HEADER_HEIGHT
            ));
            contentY += ScreenStyleConstants.SECTION_HEADER_HEIGHT + ScreenStyleConstants.SECTION_BOTTOM_GAP;

            for (AutoSwapFeature feature : section.getFeatures()) {
                contentY = addFeatureRows(config, feature, contentY);
            }
        }

        // Total height includes the trailing row gap after the last row, which the viewport uses
        // for its scroll range.
        contentHeight = contentY;
    }

    /**
     * Adds a single feature row plus any feature-specific sub-rows
     * (slider for {@code ELYTRA_DOUBLE_JUMP}, item lists anchored on the
     * relevant feature). Returns the new {@code contentY} after the block.
     */
    private int addFeatureRows(AutoSwapConfig config, AutoSwapFeature feature, int contentY) {
        // Every feature gets a toggle row; sub-rows follow directly beneath it in the same
        // section.
        rows.add(new ToggleRow(config, feature, contentY, ScreenStyleConstants.ROW_HEIGHT));
        contentY += ScreenStyleConstants.ROW_HEIGHT + ScreenStyleConstants.ROW_GAP;

        if (feature == AutoSwapFeature.ELYTRA_DOUBLE_JUMP) {
            rows.add(new SliderRow(config, contentY, ScreenStyleConstants.SLIDER_ROW_HEIGHT));
            contentY += ScreenStyleConstants.SLIDER_ROW_HEIGHT + ScreenStyleConstants.ROW_GAP;
        }

        // A feature can be an anchor for both lists; each matching check appends its list in this
        // order.
        if (feature == AutoSwapConfigLayoutConstants.OFFHAND_LIST_ANCHOR) {
            contentY = addItemListRow(
                    config.offhandItems,
                    "autoswap.config.offhand_items.header",
                    "autoswap.config.offhand_items.add",
                    contentY
            );
        }

        if (feature == AutoSwapConfigLayoutConstants.TOOL_SWITCH_LIST_ANCHOR) {
            contentY = addItemListRow(
                    config.toolSwitchBlacklist,
                    "autoswap.config.tool_switch_blacklist.header",
                    "autoswap.config.tool_switch_blacklist.add",
                    contentY
            );
        }

        return contentY;
    }

    /**
     * Adds an {@link ItemListRow} to the layout and returns the new
     * {@code contentY}.
     */
    private int addItemListRow(
            List<String> itemIds,
            String headerTranslationKey,
            String addTranslationKey,
            int contentY
    ) {
        ItemListRow row = new ItemListRow(
                itemIds,
                headerTranslationKey,
                addTranslationKey,
                itemRenderer,
                onItemsChanged,
                () -> onAddItemToList.accept(itemIds),
                contentY
        );
        rows.add(row);
        // Item-list height depends on its entry count, so it must be read from the built row.
        return contentY + row.getHeight() + ScreenStyleConstants.ROW_GAP;
    }
}
