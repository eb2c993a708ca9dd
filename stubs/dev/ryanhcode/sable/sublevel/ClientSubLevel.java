package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.companion.ClientSubLevelAccess;
import dev.ryanhcode.sable.companion.Pose;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Stand-in for Sable's client sub-level: renders between last tick's pose and this tick's. */
public class ClientSubLevel extends SubLevel implements ClientSubLevelAccess {
    public ClientSubLevel(Level level, BlockPos plotCentre) {
        super(level, plotCentre);
    }

    @Override
    public Pose renderPose(float partialTick) {
        return lastPose.lerp(pose, partialTick);
    }
}
