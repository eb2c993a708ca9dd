package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

/** Stand-in for Sable's ClientSubLevel. */
public class ClientSubLevel extends SubLevel implements ClientSubLevelAccess {
    public ClientSubLevel(Level level, BlockPos plotCentre) { super(level, plotCentre); }
    public Pose renderPose(float partialTick) { return lastPose.lerp(pose, partialTick); }
}
