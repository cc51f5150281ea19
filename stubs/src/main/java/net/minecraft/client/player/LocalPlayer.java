// Stand-in for Minecraft 1.21.1's LocalPlayer, not the game's code: the player's inventory, its
// menus, its state and the messages the game shows it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Entity {
    public final ClientPacketListener connection = new ClientPacketListener();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public boolean usingItem;
    /** Stand-in for the game's action bar and chat: every message shown, in order. */
    public final List<Component> actionBarMessages = new ArrayList<>();
    public final List<Component> chatMessages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private boolean fallFlying;
    private boolean shiftKeyDown;

    public LocalPlayer() {
        inventoryMenu = new InventoryMenu(inventory);
        containerMenu = inventoryMenu;
    }

    /** The game's part of a tick that the stand-in keeps: gliding ends on the ground. */
    public void tick() {
        if (onGround()) {
            stopFallFlying();
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? getMainHandItem() : inventory.getItem(slot.getInventorySlot());
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(EquipmentSlot.OFFHAND.getInventorySlot());
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public void startFallFlying() {
        fallFlying = true;
    }

    public void stopFallFlying() {
        fallFlying = false;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isUsingItem() {
        return usingItem;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? actionBarMessages : chatMessages).add(message);
    }
}
