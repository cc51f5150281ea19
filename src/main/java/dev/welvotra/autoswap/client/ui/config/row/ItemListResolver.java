package dev.welvotra.autoswap.client.ui.config.row;

import dev.welvotra.autoswap.client.LocalizedText;
import dev.welvotra.autoswap.client.ui.config.ConfigScreenHost;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import net.minecraft.world.item.ItemStack;

/**
 * Resolves item identifiers to stacks + display labels, with a cache.
 * Called by the {@link ItemListRenderer} on every render for every item entry.
 *
 * <p>Cache is keyed by the raw id string and lives as long as this resolver
 * instance.
 */
@RequiredArgsConstructor
public final class ItemListResolver {
    private final ConfigScreenHost host;
    private final Map<String, ResolvedItem> resolvedItems = new HashMap<>();

    /**
     * Unknown and empty ids are cached too, so a failed lookup is not retried until a new resolver
     * is created. A null id is also a valid key for this HashMap.
     */
    public ResolvedItem getResolvedItem(String id) {
        return resolvedItems.computeIfAbsent(id, this::createAndGetResolvedItem);
    }

    private ResolvedItem createAndGetResolvedItem(String id) {
        // An empty or null id resolves to an unknown entry with an empty label and never reaches
        // the host.
        if (id == null || id.isEmpty()) {
            return new ResolvedItem(ItemStack.EMPTY, LocalizedText.getLiteral(""), false);
        }
        ItemStack stack = host.getResolvedStack(id);
        if (stack != null && !stack.isEmpty()) {
            return new ResolvedItem(stack, stack.getHoverName(), true);
        }
        // Unresolvable ids show the raw id string as their label.
        return new ResolvedItem(ItemStack.EMPTY, LocalizedText.getLiteral(id), false);
    }
}
