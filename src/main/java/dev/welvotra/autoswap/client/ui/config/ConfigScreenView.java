package dev.welvotra.autoswap.client.ui.config;

import dev.welvotra.autoswap.client.ui.DrawSurface;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.util.List;

import lombok.Getter;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Drawing-only view for the config body - composes the scroll viewport,
 * row layout list, renderer and mouse router for the config screen.
 *
 * <p>Lifecycle:
 * <ol>
 *   <li>Constructor wires the host bridge (item picker + item lookup).</li>
 *   <li>{@link #initializeConfigIfAbsent} loads / clones the config.</li>
 *   <li>{@link #updateLayout} rebuilds every row and re-clamps the scroll
 *       offset.</li>
 *   <li>{@link #render} paints based on the cached layout.</li>
 *   <li>Mouse events are forwarded; rows mutate {@link #config} in place.</li>
 * </ol>
 */
public final class ConfigScreenView {

    /** Footer layout constants. */
    public static final int FOOTER_HEIGHT = 36;
    public static final int FOOTER_BUTTON_WIDTH = 70;
    public static final int FOOTER_BUTTON_HEIGHT = 20;

    /** Horizontal gap between adjacent footer buttons. */
    public static final int FOOTER_BUTTON_GAP = 6;

    private final ConfigScreenHost host;
    private final ConfigRenderer renderer;
    private final ScrollViewport viewport = new ScrollViewport();
    private final ConfigRows rows = new ConfigRows();
    private final ConfigMouseRouter mouseRouter = new ConfigMouseRouter(viewport, rows);

    @Getter
    private AutoSwapConfig config;

    private Font font;

    public ConfigScreenView(ConfigScreenHost host, Component title) {
        this.host = host;
        this.renderer = new ConfigRenderer(title);
    }

    /**
     * If {@link #getConfig()} is still null, either deep-clone the provided
     * initial or create a fresh snapshot from the store, so the working
     * mutable copy exists before {@link #updateLayout} reads from it.
     */
    public void initializeConfigIfAbsent(AutoSwapConfig initial) {
        // Existing working config is kept across re-inits so layout changes don't drop unsaved
        // edits.
        if (config == null) {
            config = initial != null
                    ? initial.createAndGetCopy()
                    : AutoSwapConfigStore.createAndGetConfigSnapshot();
        }
    }

    public int getViewportLeft() {
        return viewport.getLeft();
    }

    public int getViewportRight() {
        return viewport.getRight();
    }

    /** Y position where the screen's footer buttons should be anchored. */
    public int getFooterButtonY(int screenHeight) {
        // Centres the button vertically in the footer: with height 360, 324 + (36 - 20) / 2 = 332.
        return screenHeight - FOOTER_HEIGHT + (FOOTER_HEIGHT - FOOTER_BUTTON_HEIGHT) / 2;
    }

    public void updateLayout(int screenWidth, int screenHeight, Font font) {
        // The font is stored here because mouse events arrive without one.
        this.font = font;
        viewport.updateLayout(screenWidth, screenHeight);
        rebuildRows();
    }

    public void render(
            DrawSurface surface,
            Font font,
            int screenWidth,
            int screenHeight,
            int mouseX,
            int mouseY
    ) {
        this.font = font;
        renderer.render(surface, font, screenWidth, screenHeight, mouseX, mouseY, config, rows.getRows(), viewport);
    }

    public boolean consumeMouseScroll(double mouseY, double deltaY) {
        return mouseRouter.consumeMouseScroll(mouseY, deltaY);
    }

    public boolean consumeMouseClick(double mouseX, double mouseY, int button) {
        return mouseRouter.consumeMouseClick(mouseX, mouseY, button, config, font);
    }

    public boolean consumeMouseDrag(double mouseX, int button) {
        return mouseRouter.consumeMouseDrag(mouseX, button, font);
    }

    public boolean consumeMouseRelease(int button) {
        return mouseRouter.consumeMouseRelease(button);
    }

    private void rebuildRows() {
        // Passing rebuildRows as the change callback makes any item list edit relayout every row
        // and reclamp scroll.
        rows.rebuildAllRows(config, host, this::rebuildRows, this::openItemPickerFor);
        viewport.setContentHeight(rows.getContentHeight());
    }

    private void openItemPickerFor(List<String> itemIds) {
        host.openItemPicker(normalized -> {
            // Null and already-present identifiers are dropped, so each list holds no duplicates.
            if (normalized == null || itemIds.contains(normalized)) {
                return;
            }
            itemIds.add(normalized);
            rebuildRows();
        });
    }
}
