// Stand-in for the Bukkit API: an item of a named type, such as DIAMOND_HELMET.
package org.bukkit.inventory;

public class ItemStack {
    private final String type;

    public ItemStack(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
