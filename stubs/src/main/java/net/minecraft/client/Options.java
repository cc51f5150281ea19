// Stand-in for Minecraft 1.21.1's Options, not the game's code: the attack and jump keys, and every
// key mapping registered, the mods' ones included.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final KeyMapping keyJump = new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyAttack, keyJump));
}
