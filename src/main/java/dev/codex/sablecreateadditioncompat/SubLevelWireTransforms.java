/*
 * Converts wire endpoints and block positions between sub-level space and world space using the
 * Sable companion, and finds wire nodes for positions that may sit inside sub-levels. The
 * server-side helpers project points with the companion's projection. The render helpers instead
 * apply the interpolated render pose of a client sub-level when the point lies in one. Node lookup
 * comes in two forms: a full search through the companion, or a cheap check against a prebuilt map
 * and already-loaded chunks. Wire length is measured as the companion's squared distance between
 * two projected endpoints.
 */
package dev.codex.sablecreateadditioncompat;

import com.mrh0.createaddition.energy.IWireNode;

import dev.ryanhcode.sable.companion.ClientSubLevelAccess;
import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

public final class SubLevelWireTransforms {
    private SubLevelWireTransforms() {
    }

    /**
     * Every non-render endpoint goes through this single delegation to the companion, so server
     * measurements share one projection.
     */
    public static Vec3 project(Level level, Vec3 point) {
        return SableCompanion.INSTANCE.projectOutOfSubLevel(level, point);
    }

    /**
     * A point outside any client sub-level is returned unchanged, so plain world blocks render
     * where they are.
     */
    public static Vec3 projectForRender(Level level, Vec3 point, float partialTick) {
        SubLevelAccess subLevelAccess = SableCompanion.INSTANCE.getContaining(level, point);
        if (subLevelAccess instanceof ClientSubLevelAccess clientSubLevelAccess) {
            return clientSubLevelAccess.renderPose(partialTick).transformPosition(point);
        }
        return point;
    }

    /**
     * The target is first placed in rendered world space, then mapped back through the inverse of
     * the source block's sub-level pose. The result is in the source's local frame. If the source
     * is not in a client sub-level, the world point is returned.
     */
    public static Vec3 projectForRenderRelativeTo(Level level, BlockPos sourcePos, Vec3 point, float partialTick) {
        Vec3 renderedWorldPoint = projectForRender(level, point, partialTick);
        SubLevelAccess sourceSubLevel = SableCompanion.INSTANCE.getContaining(level, sourcePos);
        if (sourceSubLevel instanceof ClientSubLevelAccess clientSubLevelAccess) {
            return clientSubLevelAccess.renderPose(partialTick).transformPositionInverse(renderedWorldPoint);
        }
        return renderedWorldPoint;
    }

    public static Vec3 blockOrigin(Level level, BlockPos pos) {
        return project(level, Vec3.atLowerCornerOf(pos));
    }

    public static Vec3 blockOriginForRender(Level level, BlockPos pos, float partialTick) {
        return projectForRender(level, Vec3.atLowerCornerOf(pos), partialTick);
    }

    /**
     * An endpoint is the block centre plus the node's offset, for example a position of (2,64,5)
     * with an offset of (0,0.3,0) gives (2.5,64.8,5.5) before projection.
     */
    public static Vec3 nodeEndpoint(Level level, BlockPos pos, Vec3 offset) {
        return project(level, Vec3.atCenterOf(pos).add(offset));
    }

    public static Vec3 nodeEndpointForRender(Level level, BlockPos pos, Vec3 offset, float partialTick) {
        return projectForRender(level, Vec3.atCenterOf(pos).add(offset), partialTick);
    }

    public static Vec3 nodeEndpointForRenderRelativeTo(Level level, BlockPos sourcePos, BlockPos targetPos, Vec3 offset, float partialTick) {
        return projectForRenderRelativeTo(level, sourcePos, Vec3.atCenterOf(targetPos).add(offset), partialTick);
    }

    /**
     * The search is anchored at the block centre and given the containing sub-level. The callback
     * reads the block entity from that sub-level's embedded level accessor, or from the level
     * itself when no sub-level is involved, and returns null for anything that is not a wire node.
     */
    public static IWireNode findWireNode(Level level, BlockPos pos) {
        var containing = SableCompanion.INSTANCE.getContaining(level, pos);
        return SableCompanion.INSTANCE.runIncludingSubLevels(
                level,
                Vec3.atCenterOf(pos),
                true,
                containing,
                (subLevel, resolvedPos) -> {
                    BlockEntity blockEntity;
                    if (subLevel instanceof SubLevel sableSubLevel) {
                        blockEntity = sableSubLevel.getPlot().getEmbeddedLevelAccessor().getBlockEntity(resolvedPos);
                    } else {
                        blockEntity = level.getBlockEntity(resolvedPos);
                    }
                    return blockEntity instanceof IWireNode wireNode ? wireNode : null;
                }
        );
    }

    /**
     * A hit in the prebuilt sub-level map wins; only on a miss is the level itself consulted. Any
     * level that is not a server level yields null.
     */
    public static IWireNode findLoadedWireNode(Level level, BlockPos pos, Map<BlockPos, IWireNode> loadedSubLevelNodes) {
        IWireNode loadedSubLevelNode = loadedSubLevelNodes.get(pos);
        if (loadedSubLevelNode != null) {
            return loadedSubLevelNode;
        }

        if (level instanceof ServerLevel serverLevel && serverLevel.isLoaded(pos)) {
            // Shifting right by 4 turns block coordinates into chunk coordinates, for example x=37
            // gives 2 and x=-1 gives -1. getChunkNow returns only an already-loaded chunk, so this
            // lookup never loads one.
            var chunk = serverLevel.getChunkSource().getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
            if (chunk == null) {
                return null;
            }

            BlockEntity blockEntity = chunk.getBlockEntity(pos, LevelChunk.EntityCreationType.CHECK);
            // A block entity that has been removed is treated as absent, just like a missing one.
            return blockEntity instanceof IWireNode wireNode && !blockEntity.isRemoved() ? wireNode : null;
        }

        return null;
    }

    /**
     * Both endpoints are projected on their own before the companion measures them, so nodes in
     * different sub-levels or in the world are compared in one frame.
     */
    public static double wireDistanceSquared(Level level, BlockPos firstPos, Vec3 firstOffset, BlockPos secondPos, Vec3 secondOffset) {
        Vec3 firstEndpoint = nodeEndpoint(level, firstPos, firstOffset);
        Vec3 secondEndpoint = nodeEndpoint(level, secondPos, secondOffset);
        return SableCompanion.INSTANCE.distanceSquaredWithSubLevels(level, firstEndpoint, secondEndpoint);
    }
}
