// Stand-in for Minecraft 1.21.1's Component, not the game's code: literal text, or a translation
// key whose text comes from the language files, with its arguments filled in.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, true);
    }

    public String getString() {
        if (!translatable) {
            return text;
        }
        Object[] shownArgs = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(Language.getInstance().getOrDefault(text), shownArgs);
    }

    @Override
    public String toString() {
        return getString();
    }
}
