package net.minecraft.client.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

/** Stand-in for Minecraft's LocalPlayer. */
public class LocalPlayer extends Player {
    private final Vec3 position;
    private final Inventory inventory;

    public LocalPlayer(Vec3 position, ItemStack selected) {
        this.position = position;
        this.inventory = new Inventory(selected);
    }

    public Inventory getInventory() { return inventory; }
    /**
     * Ignores partialTick, while Minecraft interpolates from the previous tick's position.
     */
    public Vec3 getPosition(float partialTick) { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }

    public record Inventory(ItemStack getSelected) { }
}
