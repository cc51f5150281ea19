/*
 * Drives the config screen, its offhand item picker and its ID input screen with raw clicks,
 * drags, scrolls, key presses and typed characters. It then checks which screen is open and what
 * reached the config file. Every test starts on a newly opened config screen. Clicks land at fixed
 * coordinates taken from the layout in the class comment, so a layout change moves these numbers.
 * savedConfig rereads the file, so assertions see what was written and not only in-memory edits.
 */
package dev.welvotra.autoswap.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.autoswap.client.StandInClientTest;
import dev.welvotra.autoswap.config.AutoSwapConfig;
import dev.welvotra.autoswap.config.AutoSwapConfigStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The config, picker and input screens, as a player goes through them. On the stand-in's 427 x 240
 * screen the master row is at y 50 and the rows start at x 33 and y 86: the double-jump toggle at
 * y 106, its slider at y 128, and the offhand list below the fold until the body is scrolled.
 */
class ConfigScreenTest extends StandInClientTest {
    /**
     * autoswap.json in the config folder under the game directory; the Cancel test compares its
     * text before and after.
     */
    private Path configFile;

    @BeforeEach
    void openConfigScreen() {
        configFile = gameDirectory.resolve("config").resolve("autoswap.json");
        // Opens the screen through the mod's key binding, so every test starts on a freshly opened
        // config screen.
        press("autoswap.key.open_config");
        assertInstanceOf(AutoSwapConfigScreen.class, minecraft.screen);
    }

    private Screen screen() {
        return minecraft.screen;
    }

    /** Paints one frame with the mouse at the point, as the game does, and returns that pixel. */
    private int render(int mouseX, int mouseY) {
        // A new canvas of the fixed GUI size each time, so the pixel read back comes from this
        // frame alone.
        GuiGraphics guiGraphics = new GuiGraphics(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT);
        screen().renderWithTooltip(guiGraphics, mouseX, mouseY, 0.0F);
        // getRGB gives packed ARGB, so the toggle test can compare the color under the cursor
        // between frames.
        return guiGraphics.getImage().getRGB(mouseX, mouseY);
    }

    private AbstractWidget widget(String label) {
        // Takes the first child whose message text equals the label. orElseThrow fails the test
        // when no widget has that label.
        return screen().children().stream().filter(widget -> widget.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    private void click(String buttonLabel) {
        AbstractWidget button = widget(buttonLabel);
        // Clicks one pixel inside the widget's top-left corner with button 0, the left mouse
        // button.
        screen().mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    private void type(String text) {
        // Sends each character as its own charTyped event with no modifiers.
        text.chars().forEach(character -> screen().charTyped((char) character, 0));
    }

    /** Scrolls the body so the offhand list's entries start at y 140 and its add button at y 160. */
    private void scrollToOffhandList() {
        // A vertical amount of -5 scrolls down. The entry and add-button positions in the comment
        // above hold only after this.
        screen().mouseScrolled(200, 150, 0, -5);
    }

    private AutoSwapConfig savedConfig() {
        // Reloading first makes the snapshot reflect the file on disk.
        AutoSwapConfigStore.reloadConfig();
        return AutoSwapConfigStore.createAndGetConfigSnapshot();
    }

    @Test
    void masterToggleSliderAndRemoveEditTheConfigAndDoneSavesThem() {
        // The pixel under the master row before the click, so the next check shows that the click
        // repainted the row.
        int masterRowOn = render(40, 60);
        screen().mouseClicked(40, 60, 0);
        assertNotEquals(masterRowOn, render(40, 60));
        // Inside the double-jump toggle row, turning that feature off.
        screen().mouseClicked(100, 116, 0);
        // Presses the slider near its left end and drags 350 pixels right to x 400. The saved
        // value checks that this reaches 500.
        screen().mouseClicked(50, 138, 0);
        screen().mouseDragged(400, 138, 0, 350, 0);
        screen().mouseReleased(400, 138, 0);
        scrollToOffhandList();
        render(200, 150);
        // After scrolling, y 150 is on the list's only entry, the default totem, and x 370 removes
        // it, leaving the list empty.
        screen().mouseClicked(370, 150, 0);

        click("Done");

        assertNull(minecraft.screen);
        AutoSwapConfig saved = savedConfig();
        assertFalse(saved.modEnabled);
        assertFalse(saved.elytraDoubleJump);
        assertEquals(500, saved.doubleJumpWindowMs);
        assertEquals(List.of(), saved.offhandItems);
    }

    @Test
    void cancelLeavesTheFileAsItWas() throws Exception {
        String before = Files.readString(configFile);
        // Turns double jump off in the screen only. Cancel must drop that edit both on disk and in
        // the store's snapshot.
        screen().mouseClicked(100, 116, 0);

        click("Cancel");

        assertNull(minecraft.screen);
        assertEquals(before, Files.readString(configFile));
        assertTrue(AutoSwapConfigStore.createAndGetConfigSnapshot().elytraDoubleJump);
    }

    @Test
    void thePickerNarrowsTheGridAsTheSearchIsTypedAndAClickedItemJoinsTheList() {
        Screen configScreen = screen();
        scrollToOffhandList();
        // After scrolling, y 170 is on the add button, and the click opens the picker.
        screen().mouseClicked(200, 170, 0);
        assertInstanceOf(OffhandItemPickerScreen.class, minecraft.screen);

        type("golden");
        // Paints the narrowed grid with the mouse over its first cell, the one clicked below.
        render(130, 55);
        // Two items match, so Enter picks nothing.
        screen().keyPressed(GLFW.GLFW_KEY_ENTER, 0, 0);
        assertInstanceOf(OffhandItemPickerScreen.class, minecraft.screen);
        screen().mouseClicked(130, 55, 0);

        // The picker returns to the same config screen instance, so its unsaved edits survive. The
        // golden apple is appended after the default totem.
        assertEquals(configScreen, minecraft.screen);
        click("Done");
        assertEquals(List.of("minecraft:totem_of_undying", "minecraft:golden_apple"), savedConfig().offhandItems);
    }

    @Test
    void aTypedIdIsNormalizedAndDoneStaysDisabledForTextThatIsNotAnId() {
        scrollToOffhandList();
        screen().mouseClicked(200, 170, 0);
        // The picker's Type ID button opens the text input screen.
        click("Type ID");
        assertInstanceOf(OffhandItemInputScreen.class, minecraft.screen);

        // The space makes this text no item ID, so Done is inactive and Enter leaves the input
        // screen open.
        type("bad id");
        render(200, 120);
        assertFalse(widget("Done").active);
        screen().keyPressed(GLFW.GLFW_KEY_ENTER, 0, 0);
        assertInstanceOf(OffhandItemInputScreen.class, minecraft.screen);

        "bad id".chars().forEach(character -> screen().keyPressed(GLFW.GLFW_KEY_BACKSPACE, 0, 0));
        // The six backspaces above clear the field. "stone" then gains the default namespace, and
        // Done goes back to the config screen, not to the picker.
        type("stone");
        click("Done");

        assertInstanceOf(AutoSwapConfigScreen.class, minecraft.screen);
        click("Done");
        assertEquals(List.of("minecraft:totem_of_undying", "minecraft:stone"), savedConfig().offhandItems);
    }
}
