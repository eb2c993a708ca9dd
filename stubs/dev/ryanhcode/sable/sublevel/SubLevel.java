package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.companion.*;
import dev.ryanhcode.sable.sublevel.plot.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

import org.joml.*;

/** Stand-in for Sable's SubLevel. */
public abstract class SubLevel implements SubLevelAccess {
    private final LevelPlot plot;
    protected Pose lastPose;
    protected Pose pose;

    protected SubLevel(Level level, BlockPos plotCentre) {
        plot = new LevelPlot(level, plotCentre);
        lastPose = pose = new Pose(plot.centre(), plot.centre(), new Quaterniond());
        SubLevelContainer.getContainer(level).getAllSubLevels().add(this);
    }

    public LevelPlot getPlot() { return plot; }
    public Pose logicalPose() { return pose; }

    public void setPose(Vector3d position, Quaterniond orientation) {
        lastPose = pose;
        pose = new Pose(plot.centre(), position, orientation);
    }
}
