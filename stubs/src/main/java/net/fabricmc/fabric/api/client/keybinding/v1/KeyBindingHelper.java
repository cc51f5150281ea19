// Stand-in for Fabric API's KeyBindingHelper, not Fabric's code: a registered mapping joins the
// game's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static KeyMapping registerKeyBinding(KeyMapping keyMapping) {
        // No duplicate check here, unlike Fabric, which throws on a repeated name.
        Minecraft.getInstance().options.keyMappings.add(keyMapping);
        return keyMapping;
    }
}
