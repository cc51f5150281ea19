package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenView;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The config screen, opened from the open-config key.
 *
 * <p>All rows, scrolling and mouse handling are delegated to {@link ConfigScreenView}, which edits
 * a copy of the stored config; this class only owns the footer buttons and the
 * {@link ConfigScreenHost} implementation.
 */
public final class AutoSwapConfigScreen extends Screen implements ConfigScreenHost {

    private final Screen parent;
    private final ConfigScreenView view;
    /**
     * Built with the screen; render hands it the current graphics each frame.
     */
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::setTooltipForNextRenderPass);

    /**
     * @param parent screen returned to after Done or Cancel, null for the game itself
     */
    public AutoSwapConfigScreen(Screen parent) {
        super(Component.translatable("autoswap.config.title"));
        this.parent = parent;
        // The view is made once here, not in init, so it outlives the repeated init calls and
        // keeps its edits.
        this.view = new ConfigScreenView(this, getTitle());
    }

    @Override
    protected void init() {
        // init runs again when the picker returns here, and the view keeps the edits made so far.
        view.initializeConfigIfAbsent(null);
        // The layout is set before the buttons, because they are placed from the viewport edges it
        // computes.
        view.updateLayout(width, height, font);

        // Done and Cancel are centred as one block between the viewport edges.
        int buttonsWidth = ConfigScreenView.FOOTER_BUTTON_WIDTH * 2 + ConfigScreenView.FOOTER_BUTTON_GAP;
        // For a viewport from 0 to 400 and a block 2 * 150 + 10 = 310 wide, Done starts at (0 +
        // 400 - 310) / 2 = 45.
        int doneX = (view.getViewportLeft() + view.getViewportRight() - buttonsWidth) / 2;
        int buttonY = view.getFooterButtonY(height);
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> saveAndClose())
                .bounds(doneX, buttonY, ConfigScreenView.FOOTER_BUTTON_WIDTH, ConfigScreenView.FOOTER_BUTTON_HEIGHT)
                .build());
        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> onClose())
                .bounds(doneX + ConfigScreenView.FOOTER_BUTTON_WIDTH + ConfigScreenView.FOOTER_BUTTON_GAP, buttonY,
                        ConfigScreenView.FOOTER_BUTTON_WIDTH, ConfigScreenView.FOOTER_BUTTON_HEIGHT)
                .build());
    }

    private void saveAndClose() {
        // Only Done saves; Cancel and Escape both reach onClose, which drops the view's copy.
        AutoSwapConfigStore.saveConfig(view.getConfig());
        onClose();
    }

    /**
     * Left empty so the parent class render does not repaint the background over the view.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn here, under the view, because the override above is empty for
        // super.render's own call.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        // The surface must get this frame's graphics before the view draws through it.
        surface.beginFrame(guiGraphics, font);
        view.render(surface, font, width, height, mouseX, mouseY);
        // Called last, so the footer buttons and the deferred tooltip are drawn over the view.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Each mouse event goes to the view first; the footer buttons only get it when the view
        // does not consume it.
        return view.consumeMouseClick(mouseX, mouseY, button) || super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return view.consumeMouseScroll(mouseY, scrollY) || super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return view.consumeMouseDrag(mouseX, button) || super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return view.consumeMouseRelease(button) || super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    /**
     * The picker returns to this screen, which keeps its unsaved edits.
     */
    @Override
    public void openItemPicker(Consumer<String> onItemPicked) {
        minecraft.setScreen(new OffhandItemPickerScreen(this, onItemPicked));
    }

    /**
     * An id that is not valid or not registered gives an empty stack.
     */
    @Override
    public ItemStack getResolvedStack(String itemId) {
        // Null when the text is not a valid id.
        ResourceLocation key = ResourceLocation.tryParse(itemId);
        return key == null ? ItemStack.EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(key));
    }
}
