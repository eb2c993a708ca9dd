package dev.ryanhcode.sable.sublevel.plot;

import net.minecraft.world.level.chunk.*;

/** Stand-in for Sable's PlotChunkHolder. */
public record PlotChunkHolder(LevelChunk getChunk) { }
