// Stand-in for Minecraft 1.21.1's CommonComponents, not the game's code.
package net.minecraft.network.chat;

/**
 * Only a few of the game's constants are kept.
 */
public final class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
    public static final Component GUI_CANCEL = Component.translatable("gui.cancel");
    public static final Component OPTION_ON = Component.translatable("options.on");
    public static final Component OPTION_OFF = Component.translatable("options.off");

    private CommonComponents() {
    }

    public static Component optionStatus(boolean enabled) {
        return enabled ? OPTION_ON : OPTION_OFF;
    }
}
