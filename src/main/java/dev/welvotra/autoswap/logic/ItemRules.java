/*
 * Pure predicates that turn item and player flags, worked out by the caller, into swap decisions:
 * elytra usability, which mainhand items may be replaced, refill blocks, the sneaking override,
 * stack identity, count drops and config list membership.
 */
package dev.welvotra.autoswap.logic;

import java.util.List;
import java.util.Objects;

import lombok.experimental.UtilityClass;

@UtilityClass
public final class ItemRules {
	public static boolean isUsableElytra(boolean elytra, int damage, int maxDamage) {
		// At least two points of durability must remain; with maxDamage 432, damage 430 passes and
		// 431 fails.
		return elytra && damage < maxDamage - 1;
	}

	public static boolean isReplaceableMainhand(
		boolean bow,
		boolean crossbow,
		boolean trident,
		boolean fishingRod,
		boolean shield,
		boolean shears,
		boolean flintAndSteel,
		boolean damageable
	) {
		return bow || crossbow || trident || fishingRod || shield || shears || flintAndSteel || damageable;
	}

	public static boolean isRefillBlock(boolean blockItem, boolean torch) {
		return blockItem && !torch;
	}

	public static boolean shouldKeepCurrentTool(boolean keepToolWhileSneaking, boolean sneaking) {
		return keepToolWhileSneaking && sneaking;
	}

	public static boolean isSameFamily(Object previous, Object current, boolean emptyHand) {
		// An empty hand never counts as the same family, even when both values are equal.
		if (emptyHand) {
			return false;
		}

		return Objects.equals(previous, current);
	}

	public static boolean hasCountDecreased(int previousCount, int currentCount) {
		return currentCount < previousCount;
	}

	public static boolean isItemIdListed(String itemId, List<String> configuredItemIds) {
		return itemId != null && configuredItemIds != null && configuredItemIds.contains(itemId);
	}
}
