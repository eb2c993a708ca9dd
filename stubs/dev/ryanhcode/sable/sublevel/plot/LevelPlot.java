package dev.ryanhcode.sable.sublevel.plot;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

import org.joml.*;

/** Stand-in for Sable's plot: the chunk holding its centre. */
public record LevelPlot(Level getEmbeddedLevelAccessor, BlockPos centreBlock) {
    public Vector3d centre() { return new Vector3d(centreBlock.getX() + 0.5D, centreBlock.getY() + 0.5D, centreBlock.getZ() + 0.5D); }
    public boolean contains(BlockPos pos) { return pos.getX() >> 4 == centreBlock.getX() >> 4 && pos.getZ() >> 4 == centreBlock.getZ() >> 4; }

    public List<PlotChunkHolder> getLoadedChunks() {
        var chunk = getEmbeddedLevelAccessor.getChunkNow(centreBlock.getX() >> 4, centreBlock.getZ() >> 4);
        return chunk == null ? List.of() : List.of(new PlotChunkHolder(chunk));
    }
}
