package com.mrh0.createaddition.rendering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.energy.WireType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Stand-in for Create Addition's wire renderer: a wire is its two ends, in the pose stack's frame, handed to the buffer. */
public class WireNodeRenderer {
    public void render(BlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
    }

    public static void wireRender(BlockEntity blockEntity, BlockPos otherPos, PoseStack poseStack, MultiBufferSource buffer, float dx, float dy, float dz, WireType type, float length) {
        for (Vector3f end : new Vector3f[]{new Vector3f(), new Vector3f(dx, dy, dz)}) {
            poseStack.last().transformPosition(end);
            buffer.vertices.add(new Vec3(end.x, end.y, end.z));
        }
    }
}
