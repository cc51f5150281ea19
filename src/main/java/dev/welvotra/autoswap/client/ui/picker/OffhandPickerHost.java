package dev.welvotra.autoswap.client.ui.picker;

import java.util.List;

/**
 * Host interface the item picker needs from its parent, so the picker can drive
 * the item-add workflow without depending on the concrete parent class type.
 */
public interface OffhandPickerHost {
    /** Returns all items the picker can search through. */
    List<OffhandItemEntry> getAllPickableItems();

    /** Confirms adding the given item ID. */
    void confirmPickedItem(String itemId);

    /** Switches from the picker grid to the free-text item-ID input modal. */
    void openItemIdInput();
}
