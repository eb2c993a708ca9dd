/*
 * Runs a periodic server-side scan that finds stretched wire connections on wire nodes inside
 * sub-levels. After each physics tick it exits early unless the game time is on the check interval
 * and that level has not already been scanned at that time. It then builds a position-to-node map
 * of every live wire-node block entity in the loaded plot chunks of all server sub-levels that are
 * not removed. Each node is passed, with that map as its lookup table, to the wire-breaking logic.
 */
package dev.codex.sablecreateadditioncompat;

import com.mrh0.createaddition.energy.IWireNode;

import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.neoforge.event.ForgeSablePostPhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.plot.PlotChunkHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public final class SubLevelWireBreakEvents {
    /**
     * Measured in game ticks, for example a level at game time 1230 is scanned but at 1235 it is
     * not.
     */
    public static final int CHECK_INTERVAL_TICKS = 10;
    /**
     * Holds the last scanned game time for each level. The weak keys keep an unloaded level from
     * being held in memory by this map.
     */
    private static final Map<ServerLevel, Long> LAST_CHECKED_GAME_TIME = new WeakHashMap<>();

    private SubLevelWireBreakEvents() {
    }

    public static void onPostPhysicsTick(ForgeSablePostPhysicsTickEvent event) {
        ServerLevel level = event.getPhysicsSystem().getLevel();
        long gameTime = level.getGameTime();
        if (gameTime % CHECK_INTERVAL_TICKS != 0L) {
            return;
        }

        Long lastCheckedGameTime = LAST_CHECKED_GAME_TIME.get(level);
        // This guard stops a second event for the same level at the same game time from repeating
        // a full scan.
        if (lastCheckedGameTime != null && lastCheckedGameTime == gameTime) {
            return;
        }
        LAST_CHECKED_GAME_TIME.put(level, gameTime);

        SubLevelContainer container = SubLevelContainer.getContainer(level);
        // An absent container or one with nothing loaded means there are no sub-level nodes to
        // check.
        if (container == null || container.getLoadedCount() == 0) {
            return;
        }

        Map<BlockPos, IWireNode> loadedNodes = new HashMap<>();
        for (SubLevel subLevel : container.getAllSubLevels()) {
            if (subLevel instanceof ServerSubLevel serverSubLevel && !serverSubLevel.isRemoved()) {
                for (PlotChunkHolder chunkHolder : serverSubLevel.getPlot().getLoadedChunks()) {
                    LevelChunk chunk = chunkHolder.getChunk();
                    if (chunk == null) {
                        continue;
                    }

                    for (BlockEntity blockEntity : chunk.getBlockEntities().values()) {
                        if (blockEntity instanceof IWireNode wireNode && !blockEntity.isRemoved()) {
                            // The position is stored as an immutable copy so that a mutable
                            // position cannot change the key after it is inserted.
                            loadedNodes.put(blockEntity.getBlockPos().immutable(), wireNode);
                        }
                    }
                }
            }
        }
        if (loadedNodes.isEmpty()) {
            return;
        }

        // The nodes are copied into a list, and the map itself is passed down unchanged as the
        // lookup for connection partners.
        List<IWireNode> nodesToCheck = new ArrayList<>(loadedNodes.values());
        for (IWireNode wireNode : nodesToCheck) {
            // Removal is checked again for each node before its wires are measured.
            if (wireNode instanceof BlockEntity blockEntity && !blockEntity.isRemoved()) {
                // Fallback lookup is disabled here. A partner that is neither in the map nor in an
                // already-loaded chunk of the level is skipped and not searched for.
                WireBreakLogic.breakOverstretchedWires(level, wireNode, loadedNodes, false);
            }
        }
    }

}
