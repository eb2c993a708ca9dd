package com.mrh0.createaddition.rendering;

import com.mojang.blaze3d.vertex.*;
import com.mrh0.createaddition.energy.*;

import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

import org.joml.*;

/** Stand-in for Create Addition's WireNodeRenderer: hands the wire's ends to the buffer. */
public class WireNodeRenderer {
    public void render(BlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) { }

    public static void wireRender(BlockEntity blockEntity, BlockPos otherPos, PoseStack poseStack, MultiBufferSource buffer, float dx, float dy, float dz, WireType type, float length) {
        // Records just the two ends, while the real method draws the whole wire.
        for (Vector3f end : new Vector3f[]{new Vector3f(), new Vector3f(dx, dy, dz)}) {
            poseStack.last().transformPosition(end);
            buffer.vertices.add(new Vec3(end.x, end.y, end.z));
        }
    }
}
