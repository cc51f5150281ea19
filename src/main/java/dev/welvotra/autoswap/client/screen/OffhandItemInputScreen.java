/*
 * Lets the player type an item id by hand. Each edit in the text field re-checks the id through
 * ItemIdNormalizer and turns the Done button on or off. The Done button or Enter hands the
 * normalized id to onConfirm once and returns to the parent screen. Cancel or closing returns
 * without calling onConfirm. Layout and the drawing of the title and frame come from
 * OffhandInputView, and the widgets are drawn on top of it.
 */
package dev.welvotra.autoswap.client.screen;

import dev.welvotra.autoswap.client.ui.picker.OffhandInputView;
import dev.welvotra.autoswap.config.ItemIdNormalizer;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Text-field screen for entering an arbitrary item id, opened from {@link OffhandItemPickerScreen}.
 *
 * <p>The {@link #confirmButton} stays disabled (via {@link #updateConfirmButtonState()})
 * until the typed string normalizes to an item id.
 */
public final class OffhandItemInputScreen extends Screen {

    private final Screen parent;
    private final Consumer<String> onConfirm;
    private final OffhandInputView view;
    /**
     * The surface gets this screen's setTooltipForNextRenderPass, so tooltips that the view asks
     * for go through the screen's own tooltip pass.
     */
    private final GuiGraphicsDrawSurface surface = new GuiGraphicsDrawSurface(this::setTooltipForNextRenderPass);

    private EditBox itemIdField;
    private Button confirmButton;
    /**
     * Set once the id has gone to onConfirm, so a later Enter press or click in the same screen
     * cannot deliver a second time.
     */
    private boolean delivered;

    /**
     * @param parent screen returned to after confirm or cancel
     * @param onConfirm callback invoked with the normalized item id string
     */
    public OffhandItemInputScreen(Screen parent, Consumer<String> onConfirm) {
        super(Component.translatable("autoswap.config.offhand_items.input_title"));
        this.parent = parent;
        this.onConfirm = onConfirm;
        this.view = new OffhandInputView(getTitle());
    }

    @Override
    protected void init() {
        // The layout must be computed first, because the field and button positions below are read
        // from the view.
        view.updateLayout(width, height);

        itemIdField = new EditBox(font, view.getFieldX(), view.getFieldY(),
                OffhandInputView.FIELD_WIDTH, OffhandInputView.FIELD_HEIGHT,
                Component.translatable("autoswap.config.offhand_items.input_title"));
        itemIdField.setMaxLength(128);
        // setValue below fires this responder while confirmButton is still null on the first init,
        // which is why updateConfirmButtonState checks for null.
        itemIdField.setResponder(value -> updateConfirmButtonState());
        itemIdField.setValue("");
        addRenderableWidget(itemIdField);
        setInitialFocus(itemIdField);

        confirmButton = Button.builder(CommonComponents.GUI_DONE, button -> confirmTypedItemId())
                .bounds(view.getConfirmButtonX(), view.getButtonsY(),
                        OffhandInputView.BUTTON_WIDTH, OffhandInputView.BUTTON_HEIGHT)
                .build();
        addRenderableWidget(confirmButton);
        addRenderableWidget(Button.builder(CommonComponents.GUI_CANCEL, button -> minecraft.setScreen(parent))
                .bounds(view.getCancelButtonX(), view.getButtonsY(),
                        OffhandInputView.BUTTON_WIDTH, OffhandInputView.BUTTON_HEIGHT)
                .build());

        // The responder ran before the button existed, so this call brings the new button's active
        // state in line with the field's current value.
        updateConfirmButtonState();
    }

    private void updateConfirmButtonState() {
        if (confirmButton == null || itemIdField == null) {
            return;
        }

        // The button is active exactly when the normalizer returns a non-null id for the current
        // text.
        confirmButton.active = ItemIdNormalizer.getNormalizedItemIdOrNull(itemIdField.getValue()) != null;
    }

    private void confirmTypedItemId() {
        if (delivered) {
            return;
        }

        // The id is checked again here because Enter reaches this method without going through the
        // button's active state.
        String normalized = ItemIdNormalizer.getNormalizedItemIdOrNull(itemIdField.getValue());
        if (normalized == null) {
            return;
        }

        delivered = true;
        onConfirm.accept(normalized);
        minecraft.setScreen(parent);
    }

    /**
     * Left empty so that any background call from super.render draws nothing over the view; render
     * draws the background itself, first.
     */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: background, then the view's title and frame, then the widgets on top.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        surface.beginFrame(guiGraphics, font);
        view.render(surface, width, height);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter is always consumed, even when the text is not a valid id, so the edit box never
        // gets it as well.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            confirmTypedItemId();
            return true;
        }

        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        // Escape and other close paths go back to the parent without delivering anything.
        minecraft.setScreen(parent);
    }
}
