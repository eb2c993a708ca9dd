package net.minecraft.world.phys;

import net.minecraft.core.*;

import org.joml.Vector3d;

/** Stand-in for Minecraft's Vec3. */
public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 atLowerCornerOf(BlockPos pos) { return new Vec3(pos.getX(), pos.getY(), pos.getZ()); }
    public static Vec3 atCenterOf(BlockPos pos) { return atLowerCornerOf(pos).add(0.5D, 0.5D, 0.5D); }
    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
    public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }
    public double distanceTo(Vec3 other) { return Vector3d.distance(x, y, z, other.x, other.y, other.z); }
    /**
     * Rounds to three decimals, while Minecraft's Vec3 prints the full doubles.
     */
    public String toString() { return String.format("(%.3f, %.3f, %.3f)", x, y, z); }
}
