package dev.ryanhcode.sable.sublevel.plot;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

import org.joml.Vector3d;

/** Stand-in for Sable's plot: the chunk of the same level that holds its centre. */
public class LevelPlot {
    private final Level level;
    private final BlockPos centre;

    public LevelPlot(Level level, BlockPos centre) {
        this.level = level;
        this.centre = centre;
    }

    public Vector3d centre() {
        return new Vector3d(centre.getX() + 0.5D, centre.getY() + 0.5D, centre.getZ() + 0.5D);
    }

    public boolean contains(BlockPos pos) {
        return pos.getX() >> 4 == centre.getX() >> 4 && pos.getZ() >> 4 == centre.getZ() >> 4;
    }

    public List<PlotChunkHolder> getLoadedChunks() {
        LevelChunk chunk = level.getChunkNow(centre.getX() >> 4, centre.getZ() >> 4);
        return chunk == null ? List.of() : List.of(new PlotChunkHolder(chunk));
    }

    public Level getEmbeddedLevelAccessor() {
        return level;
    }
}
