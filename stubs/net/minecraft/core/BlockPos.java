package net.minecraft.core;

import net.minecraft.world.phys.*;

/** Stand-in for Minecraft's BlockPos. */
public record BlockPos(int getX, int getY, int getZ) implements Comparable<BlockPos> {
    public static BlockPos containing(Vec3 point) {
        return new BlockPos((int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z));
    }

    public BlockPos immutable() { return this; }

    public int compareTo(BlockPos other) {
        if (getY != other.getY)
            return Integer.compare(getY, other.getY);
        return getZ != other.getZ ? Integer.compare(getZ, other.getZ) : Integer.compare(getX, other.getX);
    }
}
