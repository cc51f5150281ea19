// Stand-in for Minecraft 1.21.1's GuiGraphics, not the game's code: paints onto a BufferedImage
// so that a screen can be looked at. Text is plain, an item is a square labelled with its name's
// first letter, and a scissor is a clip.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D canvas;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        canvas = image.createGraphics();
        canvas.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public BufferedImage getImage() {
        return image;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        canvas.setColor(new Color(color, true));
        canvas.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        canvas.setColor(new Color(color, true));
        // Drawn without the drop shadow that the game's drawString adds by default.
        canvas.drawString(text.getString(), x, y + font.lineHeight - 1);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawString(font, text, centerX - font.width(text) / 2, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        fill(x, y, x + 16, y + 16, 0xFF000000 | stack.getHoverName().getString().hashCode());
        drawString(new Font(), Component.literal(stack.getHoverName().getString().substring(0, 1)), x + 5, y + 4, 0xFFFFFFFF);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        fill(mouseX + 12, mouseY - 12, mouseX + 16 + font.width(text), mouseY, 0xF0100010);
        drawString(font, text, mouseX + 14, mouseY - 11, 0xFFFFFFFF);
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        scissors.push(new Rectangle(x1, y1, x2 - x1, y2 - y1));
        // A nested scissor replaces the clip here, unlike the game's scissor stack, which
        // intersects it with the outer one.
        canvas.setClip(scissors.peek());
    }

    public void disableScissor() {
        scissors.pop();
        canvas.setClip(scissors.peek());
    }
}
