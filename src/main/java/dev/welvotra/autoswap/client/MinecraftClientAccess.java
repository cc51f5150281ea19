package dev.welvotra.autoswap.client;

import dev.welvotra.autoswap.logic.ItemRules;
import dev.welvotra.autoswap.logic.ItemScores;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.state.BlockState;

import org.lwjgl.glfw.GLFW;

/**
 * {@link McAccess} through the Minecraft 1.21.1 client API; the item rules themselves are decided
 * by {@link ItemRules} and {@link ItemScores}.
 */
public final class MinecraftClientAccess implements McAccess {
    /**
     * Looked up in the language files as the heading of the mod's keys in the controls screen.
     */
    private static final String KEY_CATEGORY = "key.categories.autoswap";

    @Override
    public int getSelectedSlot(Inventory inventory) {
        // Hotbar index, 0 to 8.
        return inventory.selected;
    }

    /**
     * The game sends the new selection to the server on its next tick.
     */
    @Override
    public void setSelectedSlot(Inventory inventory, int slot) {
        inventory.selected = slot;
    }

    @Override
    public boolean isOnGround(LocalPlayer player) {
        return player.onGround();
    }

    @Override
    public boolean isInWater(LocalPlayer player) {
        return player.isInWater();
    }

    @Override
    public boolean isSameItem(ItemStack first, ItemStack second) {
        // Compares only the item, not the count or the components.
        return ItemStack.isSameItem(first, second);
    }

    @Override
    public float getToolScore(ItemStack stack, BlockState blockState) {
        return ItemScores.getToolScore(
                stack.getDestroySpeed(blockState),
                stack.is(Items.SHEARS),
                stack.isCorrectToolForDrops(blockState),
                getRemainingDurabilityRatio(stack));
    }

    /**
     * The tier's attack bonus runs from 0 for wood and gold to 4 for netherite; one is added so
     * that every sword scores above any other item.
     */
    @Override
    public float getWeaponScore(ItemStack stack) {
        // A diamond sword ranks 3 + 1 = 4 and an iron one 2 + 1 = 3.
        float tierRank = stack.getItem() instanceof SwordItem sword ? sword.getTier().getAttackDamageBonus() + 1.0F : 0.0F;
        return ItemScores.getWeaponScore(stack.getItem() instanceof SwordItem, tierRank);
    }

    /**
     * The same item counts as the same tool type.
     */
    @Override
    public boolean isSameFamily(ItemStack first, ItemStack second) {
        // Only the first stack decides whether the pair counts as empty.
        return ItemRules.isSameFamily(first.getItem(), second.getItem(), first.isEmpty());
    }

    @Override
    public boolean isUsableElytra(ItemStack stack) {
        // The damage values let the rule leave out an elytra that is too worn to fly.
        return ItemRules.isUsableElytra(stack.is(Items.ELYTRA), stack.getDamageValue(), stack.getMaxDamage());
    }

    @Override
    public boolean isTorch(ItemStack stack) {
        // Plain and soul torches both count, so either one is refilled.
        return stack.is(Items.TORCH) || stack.is(Items.SOUL_TORCH);
    }

    @Override
    public boolean isRefillBlock(ItemStack stack) {
        // A torch is a BlockItem as well, so it is passed as its own flag to tell it apart from
        // other blocks.
        return ItemRules.isRefillBlock(stack.getItem() instanceof BlockItem, isTorch(stack));
    }

    @Override
    public boolean isReplaceableMainhand(ItemStack stack) {
        return ItemRules.isReplaceableMainhand(
                stack.is(Items.BOW),
                stack.is(Items.CROSSBOW),
                stack.is(Items.TRIDENT),
                stack.is(Items.FISHING_ROD),
                stack.is(Items.SHIELD),
                stack.is(Items.SHEARS),
                stack.is(Items.FLINT_AND_STEEL),
                stack.isDamageableItem());
    }

    /**
     * Null for an item that is not worn.
     */
    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        Equipable equipable = Equipable.get(stack);
        return equipable == null ? null : equipable.getEquipmentSlot();
    }

    @Override
    public double getRemainingDurabilityRatio(ItemStack stack) {
        return ItemScores.getRemainingDurabilityRatio(stack.isDamageableItem(), stack.getDamageValue(), stack.getMaxDamage());
    }

    @Override
    public String getItemId(ItemStack stack) {
        // The namespaced id, such as "minecraft:stone", which is the form ItemIdNormalizer
        // produces.
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    @Override
    public void clickSlot(MultiPlayerGameMode gameMode, int containerId, int slot, LocalPlayer player) {
        // Button 0 with PICKUP is a left click, which picks up or puts down a whole stack, so one
        // swap takes more than one call.
        gameMode.handleInventoryMouseClick(containerId, slot, 0, ClickType.PICKUP, player);
    }

    @Override
    public void sendActionBar(LocalPlayer player, Component message) {
        // true shows the message above the hotbar, not in chat.
        player.displayClientMessage(message, true);
    }

    @Override
    public void sendChat(LocalPlayer player, Component message) {
        // false puts the message in the chat history.
        player.displayClientMessage(message, false);
    }

    @Override
    public Screen getCurrentScreen(Minecraft minecraft) {
        // Null while no screen is open.
        return minecraft.screen;
    }

    @Override
    public void openScreen(Minecraft minecraft, Screen screen) {
        minecraft.setScreen(screen);
    }

    /**
     * Mappings start unbound, so the player picks their keys in the controls screen.
     */
    @Override
    public KeyMapping createAndGetKeyMapping(String name) {
        return new KeyMapping(name, GLFW.GLFW_KEY_UNKNOWN, KEY_CATEGORY);
    }
}
