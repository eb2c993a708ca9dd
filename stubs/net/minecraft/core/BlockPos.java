package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's block position. */
public record BlockPos(int x, int y, int z) implements Comparable<BlockPos> {
    public static BlockPos containing(Vec3 point) {
        return new BlockPos((int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos immutable() {
        return this;
    }

    @Override
    public int compareTo(BlockPos other) {
        if (y != other.y)
            return Integer.compare(y, other.y);
        return z != other.z ? Integer.compare(z, other.z) : Integer.compare(x, other.x);
    }
}
