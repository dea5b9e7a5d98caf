// Stand-in for the Bukkit API: 36 storage slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
    private final ItemStack[] storage = new ItemStack[36];

    /** Puts each item into the first empty slot; gives those that did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(storage).indexOf(null);
            if (slot < 0) {
                leftover.put(i, items[i]);
            } else {
                storage[slot] = items[i];
            }
        }
        return leftover;
    }

    public ItemStack[] getContents() {
        return storage.clone();
    }
}
