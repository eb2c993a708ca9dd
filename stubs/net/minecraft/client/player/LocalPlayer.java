package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's client player: a position and the selected stack. */
public class LocalPlayer extends Player {
    private final Vec3 position;
    private final Inventory inventory;

    public LocalPlayer(Vec3 position, ItemStack selected) {
        this.position = position;
        this.inventory = new Inventory(selected);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Vec3 getPosition(float partialTick) {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }
}
