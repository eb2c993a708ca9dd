package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Sable's companion API: finds sub-levels by their plots and moves points through their logical poses. */
public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();

    private SableCompanion() {
    }

    public SubLevelAccess getContaining(Level level, BlockPos pos) {
        for (SubLevel subLevel : SubLevelContainer.getContainer(level).getAllSubLevels()) {
            if (subLevel.getPlot().contains(pos))
                return subLevel;
        }
        return null;
    }

    public SubLevelAccess getContaining(Level level, Vec3 point) {
        return getContaining(level, BlockPos.containing(point));
    }

    public Vec3 projectOutOfSubLevel(Level level, Vec3 point) {
        return getContaining(level, point) instanceof SubLevel subLevel ? subLevel.logicalPose().transformPosition(point) : point;
    }

    public double distanceSquaredWithSubLevels(Level level, Vec3 first, Vec3 second) {
        double distance = projectOutOfSubLevel(level, first).distanceTo(projectOutOfSubLevel(level, second));
        return distance * distance;
    }

    public <T> T runIncludingSubLevels(Level level, Vec3 point, boolean includeWorld, SubLevelAccess origin, BiFunction<SubLevelAccess, BlockPos, T> function) {
        Vec3 worldPoint = origin instanceof SubLevel subLevel ? subLevel.logicalPose().transformPosition(point) : point;
        if (includeWorld) {
            T result = function.apply(null, BlockPos.containing(worldPoint));
            if (result != null)
                return result;
        }
        for (SubLevel subLevel : SubLevelContainer.getContainer(level).getAllSubLevels()) {
            BlockPos plotPos = BlockPos.containing(subLevel.logicalPose().transformPositionInverse(worldPoint));
            T result = subLevel.getPlot().contains(plotPos) ? function.apply(subLevel, plotPos) : null;
            if (result != null)
                return result;
        }
        return null;
    }
}
