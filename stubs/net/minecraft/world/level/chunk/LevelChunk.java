package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

/** Stand-in for Minecraft's LevelChunk. */
public class LevelChunk {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }
    public BlockEntity getBlockEntity(BlockPos pos, EntityCreationType creationType) { return blockEntities.get(pos); }

    public enum EntityCreationType { CHECK }
}
