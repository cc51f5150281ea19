// Stand-in for Minecraft 1.21.1's AbstractContainerMenu, not the game's code: menu slots and the
// stack carried on the cursor; a PICKUP click swaps the carried stack with the slot's.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }

    public ItemStack getCarried() {
        return carried;
    }

    /**
     * Button and type are ignored; stacks never merge.
     */
    public void clicked(int slotId, int button, ClickType clickType) {
        Slot slot = slots.get(slotId);
        ItemStack slotStack = slot.getItem();
        slot.set(carried);
        carried = slotStack;
    }
}
