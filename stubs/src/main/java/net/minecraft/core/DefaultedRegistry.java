// Stand-in for Minecraft 1.21.1's DefaultedRegistry, not the game's code: entries by id in
// registration order, with the first entry as the default for unknown ids.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class DefaultedRegistry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
    private ResourceLocation defaultId;

    public <V extends T> V register(ResourceLocation id, V value) {
        // The default is the first id, not a named one.
        if (defaultId == null) {
            defaultId = id;
        }
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return byValue.getOrDefault(value, defaultId);
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, byId.get(defaultId));
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
