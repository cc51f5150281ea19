/*
 * Wraps the Minecraft client calls that the handlers need behind one interface. These calls cover
 * the selected hotbar slot, player ground and water state, item comparison and scoring, slot
 * clicks, messages, screens and key mappings. Each handler receives an instance of it and reads or
 * changes game state only through it and the game objects it is given.
 */
package dev.welvotra.autoswap.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public interface McAccess {
    int getSelectedSlot(Inventory inventory);

    void setSelectedSlot(Inventory inventory, int slot);

    boolean isOnGround(LocalPlayer player);

    boolean isInWater(LocalPlayer player);

    boolean isSameItem(ItemStack first, ItemStack second);

    float getToolScore(ItemStack stack, BlockState blockState);

    /**
     * AutoToolWeaponSelector uses this value for the held stack as the score that a slot must beat
     * before a weapon swap happens.
     */
    float getWeaponScore(ItemStack stack);

    boolean isSameFamily(ItemStack first, ItemStack second);

    boolean isUsableElytra(ItemStack stack);

    boolean isTorch(ItemStack stack);

    boolean isRefillBlock(ItemStack stack);

    /**
     * Decides whether BrokenEquipmentReplacer may refill an emptied main hand; stacks for which
     * this returns false are never refilled.
     */
    boolean isReplaceableMainhand(ItemStack stack);

    EquipmentSlot getEquipmentSlot(ItemStack stack);

    double getRemainingDurabilityRatio(ItemStack stack);

    String getItemId(ItemStack stack);

    void clickSlot(MultiPlayerGameMode gameMode, int containerId, int slot, LocalPlayer player);

    void sendActionBar(LocalPlayer player, Component message);

    void sendChat(LocalPlayer player, Component message);

    Screen getCurrentScreen(Minecraft minecraft);

    void openScreen(Minecraft minecraft, Screen screen);

    KeyMapping createAndGetKeyMapping(String name);
}
