package dev.ryanhcode.sable.sublevel;

import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.Pose;
import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.sublevel.plot.LevelPlot;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/** Stand-in for Sable's sub-level: a plot of the level shown in the world through a pose that the host moves. */
public abstract class SubLevel implements SubLevelAccess {
    private final LevelPlot plot;
    protected Pose lastPose;
    protected Pose pose;

    protected SubLevel(Level level, BlockPos plotCentre) {
        this.plot = new LevelPlot(level, plotCentre);
        this.pose = this.lastPose = new Pose(plot.centre(), plot.centre(), new Quaterniond());
        SubLevelContainer.getContainer(level).add(this);
    }

    public LevelPlot getPlot() {
        return plot;
    }

    public Pose logicalPose() {
        return pose;
    }

    public void setPose(Vector3d position, Quaterniond orientation) {
        lastPose = pose;
        pose = new Pose(plot.centre(), position, orientation);
    }
}
