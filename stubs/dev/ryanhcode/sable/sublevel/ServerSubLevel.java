package dev.ryanhcode.sable.sublevel;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** Stand-in for Sable's server sub-level. */
public class ServerSubLevel extends SubLevel {
    private boolean removed;

    public ServerSubLevel(ServerLevel level, BlockPos plotCentre) {
        super(level, plotCentre);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}
