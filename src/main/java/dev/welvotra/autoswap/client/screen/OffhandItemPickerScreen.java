/*
 * Shows every registered item in a searchable grid so the player can pick one by id. The search
 * field sends each edit to OffhandPickerView, which filters, pages, draws the grid and handles
 * grid clicks, scrolling and Enter. The view calls back into this screen through OffhandPickerHost
 * to get the item list, deliver a choice or switch to typed input. The item list is built from the
 * item registry on first request and kept in a static field shared by all picker instances. A
 * choice reaches onConfirm at most once per screen, and then the parent screen reopens.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandItemEntry;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerHost;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerLayout;
import dev.welvotra.autoswap.client.ui.picker.OffhandPickerView;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/**
 * Searchable offhand item picker screen.
 *
 * <p>All grid rendering and pagination is delegated to {@link OffhandPickerView} so this class
 * only owns: the search field, footer buttons, and {@link OffhandPickerHost} implementation.
 *
 * <p>The {@link #cachedItems} list is built lazily on first use and reused across pickers so
 * the registry walk only runs once.
 */
public final class OffhandItemPickerScreen extends Screen implements OffhandPickerHost {

    /**
     * Stays null until getAllPickableItems first runs; after that it holds the same list for every
     * picker opened later.
     */
    static List<OffhandItemEntry> cachedItems;

    private final Screen parent;
    private final Consumer<String> onConfirm;
    private final OffhandPickerView view;
    /**
     * Tooltip requests from the view are sent to the screen's setTooltipForNextRenderPass.
     */
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::setTooltipForNextRenderPass);

    private EditBox searchField;
    /**
     * Guards confirmPickedItem so repeated clicks or Enter presses deliver only one id.
     */
    private boolean delivered;

    /**
     * @param parent screen returned to after confirm or cancel
     * @param onConfirm callback invoked with the chosen item id string
     */
    public OffhandItemPickerScreen(Screen parent, Consumer<String> onConfirm) {
        super(Component.translatable("autoswap.config.offhand_items.picker_title"));
        this.parent = parent;
        this.onConfirm = onConfirm;
        this.view = new OffhandPickerView(this, getTitle());
    }

    @Override
    protected void init() {
        // Layout is computed first because the search field and footer buttons take their
        // positions from view.getLayout().
        view.updateLayout(width, height);

        searchField = new EditBox(font, view.getLayout().getSearchX(), view.getLayout().getSearchY(),
                OffhandPickerLayout.SEARCH_WIDTH, OffhandPickerLayout.SEARCH_HEIGHT,
                Component.translatable("autoswap.config.offhand_items.picker_search_hint"));
        searchField.setMaxLength(64);
        searchField.setHint(Component.translatable("autoswap.config.offhand_items.picker_search_hint"));
        // setValue("") on the next line fires this responder, so the view starts with an empty
        // query each time init runs.
        searchField.setResponder(view::applySearchQuery);
        searchField.setValue("");
        addRenderableWidget(searchField);
        setInitialFocus(searchField);

        addRenderableWidget(Button.builder(Component.translatable("autoswap.config.offhand_items.picker_type_id"),
                        button -> openItemIdInput())
                .bounds(view.getLayout().getTypeIdButtonX(), view.getLayout().getFooterButtonY(),
                        OffhandPickerLayout.FOOTER_BUTTON_WIDTH, OffhandPickerLayout.FOOTER_BUTTON_HEIGHT)
                .build());
        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> minecraft.setScreen(parent))
                .bounds(view.getLayout().getCancelButtonX(), view.getLayout().getFooterButtonY(),
                        OffhandPickerLayout.FOOTER_BUTTON_WIDTH, OffhandPickerLayout.FOOTER_BUTTON_HEIGHT)
                .build());
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        surface.beginFrame(guiGraphics, font);
        view.render(surface, font, width, height, mouseX, mouseY);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The view sees clicks first so that grid clicks are handled there; other clicks fall
        // through to the search field and buttons.
        if (view.consumeMouseClick(mouseX, mouseY, button)) {
            return true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Only the pointer's Y position and the vertical scroll amount go to the view, which
        // decides whether the scroll pages the grid.
        if (view.consumeMouseScroll(mouseY, scrollY)) {
            return true;
        }

        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            // If the view declines Enter, the key falls through to super so the focused widget can
            // still handle it.
            if (view.consumeConfirmKey()) {
                return true;
            }
        }

        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    /**
     * Returns (and lazily builds) the cached item index used by {@link OffhandPickerView}.
     */
    @Override
    public List<OffhandItemEntry> getAllPickableItems() {
        // The first call walks the whole item registry; later calls, including those from new
        // picker screens, reuse the unmodifiable list from OffhandItemIndex.
        if (cachedItems == null) {
            cachedItems = createAndGetItemIndex();
        }

        return cachedItems;
    }

    /**
     * Delivers the chosen id exactly once and reopens the parent screen.
     *
     * @param id namespaced item id
     */
    @Override
    public void confirmPickedItem(String id) {
        // A second confirm, such as a double click that lands before the screen switches, is
        // ignored.
        if (delivered) {
            return;
        }

        delivered = true;
        onConfirm.accept(id);
        minecraft.setScreen(parent);
    }

    /**
     * Swaps to {@link OffhandItemInputScreen} so the item id can be typed directly.
     */
    @Override
    public void openItemIdInput() {
        // The input screen gets this screen's parent and callback, not this screen, so Done or
        // Cancel there goes straight back past the picker.
        minecraft.setScreen(new OffhandItemInputScreen(parent, onConfirm));
    }

    private static List<OffhandItemEntry> createAndGetItemIndex() {
        return OffhandItemIndex.createAndGetPickerEntries(
                BuiltInRegistries.ITEM,
                item -> {
                    // A null key maps to a null id, which OffhandItemIndex skips; ItemStack::new
                    // gives each entry a default stack of the item for display.
                    ResourceLocation key = BuiltInRegistries.ITEM.getKey(item);
                    return key == null ? null : key.toString();
                },
                ItemStack::new);
    }
}
