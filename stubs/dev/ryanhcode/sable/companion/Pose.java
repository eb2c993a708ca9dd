package dev.ryanhcode.sable.companion;

import net.minecraft.world.phys.*;

import org.joml.*;

/** Stand-in for Sable's pose: rotation about the plot's centre, then a world position. */
public record Pose(Vector3d rotationPoint, Vector3d position, Quaterniond orientation) {
    public Vec3 transformPosition(Vec3 point) {
        Vector3d world = orientation.transform(new Vector3d(point.x, point.y, point.z).sub(rotationPoint)).add(position);
        return new Vec3(world.x, world.y, world.z);
    }

    public Vec3 transformPositionInverse(Vec3 point) {
        Vector3d local = orientation.transformInverse(new Vector3d(point.x, point.y, point.z).sub(position)).add(rotationPoint);
        return new Vec3(local.x, local.y, local.z);
    }

    public Pose lerp(Pose next, double t) {
        return new Pose(rotationPoint, new Vector3d(position).lerp(next.position, t), new Quaterniond(orientation).slerp(next.orientation, t));
    }
}
