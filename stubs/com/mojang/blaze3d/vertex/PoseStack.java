package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

/** Stand-in for Minecraft's PoseStack. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public void translate(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }
    /**
     * Minecraft's last() returns a Pose entry, not the matrix.
     */
    public Matrix4f last() { return poses.peek(); }
}
