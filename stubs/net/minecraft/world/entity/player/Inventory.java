package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's player inventory: the selected stack. */
public class Inventory {
    private final ItemStack selected;

    public Inventory(ItemStack selected) {
        this.selected = selected;
    }

    public ItemStack getSelected() {
        return selected;
    }
}
