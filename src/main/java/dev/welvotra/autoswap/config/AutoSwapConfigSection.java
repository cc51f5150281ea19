/*
 * Immutable pairing of a section's translation key with its ordered features; only this package
 * can construct one.
 */
package dev.welvotra.autoswap.config;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public final class AutoSwapConfigSection {
    private final String translationKey;
    private final List<AutoSwapFeature> features;
}
