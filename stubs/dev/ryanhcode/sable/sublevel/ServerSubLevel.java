package dev.ryanhcode.sable.sublevel;

import net.minecraft.core.*;
import net.minecraft.server.level.*;

/** Stand-in for Sable's ServerSubLevel. */
public class ServerSubLevel extends SubLevel {
    public ServerSubLevel(ServerLevel level, BlockPos plotCentre) { super(level, plotCentre); }
    public boolean isRemoved() { return false; }
}
