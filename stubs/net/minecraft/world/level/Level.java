package net.minecraft.world.level;

import com.mojang.logging.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.chunk.*;

/** Stand-in for Minecraft's Level. */
public class Level {
    public final Random random = new Random();
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();
    private long gameTime;

    public boolean isClientSide() { return !(this instanceof ServerLevel); }
    public long getGameTime() { return gameTime; }
    public void tickTime() { gameTime++; }
    public LevelChunk getChunkNow(int chunkX, int chunkZ) { return chunks.get(List.of(chunkX, chunkZ)); }
    public boolean isLoaded(BlockPos pos) { return getChunkNow(pos.getX() >> 4, pos.getZ() >> 4) != null; }

    public BlockEntity getBlockEntity(BlockPos pos) {
        LevelChunk chunk = getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
        return chunk == null ? null : chunk.getBlockEntity(pos, LevelChunk.EntityCreationType.CHECK);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        chunks.computeIfAbsent(List.of(pos.getX() >> 4, pos.getZ() >> 4), key -> new LevelChunk()).getBlockEntities().put(pos, blockEntity);
        blockEntity.setLevel(this);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only logs, while Minecraft plays the sound or sends it to nearby players.
        LogUtils.getLogger().info("played {} at ({}, {}, {})", sound.location(), x, y, z);
    }
}
