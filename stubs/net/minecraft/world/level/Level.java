package net.minecraft.world.level;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.slf4j.Logger;

/** Stand-in for Minecraft's level: chunks of block entities, game time and logged sounds. */
public class Level {
    private static final Logger LOGGER = LogUtils.getLogger();
    public final Random random = new Random();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final boolean clientSide;
    private long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tickTime() {
        gameTime++;
    }

    public LevelChunk getChunkNow(int chunkX, int chunkZ) {
        return chunks.get(key(chunkX, chunkZ));
    }

    private static long key(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) ^ chunkZ;
    }

    public boolean isLoaded(BlockPos pos) {
        return getChunkNow(pos.getX() >> 4, pos.getZ() >> 4) != null;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        LevelChunk chunk = getChunkNow(pos.getX() >> 4, pos.getZ() >> 4);
        return chunk == null ? null : chunk.getBlockEntity(pos, LevelChunk.EntityCreationType.CHECK);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        chunks.computeIfAbsent(key(pos.getX() >> 4, pos.getZ() >> 4), k -> new LevelChunk()).getBlockEntities().put(pos, blockEntity);
        blockEntity.setLevel(this);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        LOGGER.info("played {} at ({}, {}, {}), volume {}, pitch {}", sound.location(), x, y, z, volume, pitch);
    }
}
