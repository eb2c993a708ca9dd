package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.api.sublevel.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Stand-in for Sable's SableCompanion. */
public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();

    public SubLevelAccess getContaining(Level level, BlockPos pos) {
        return SubLevelContainer.getContainer(level).getAllSubLevels().stream().filter(subLevel -> subLevel.getPlot().contains(pos)).findFirst().orElse(null);
    }

    public SubLevelAccess getContaining(Level level, Vec3 point) { return getContaining(level, BlockPos.containing(point)); }

    public Vec3 projectOutOfSubLevel(Level level, Vec3 point) {
        return getContaining(level, point) instanceof SubLevel subLevel ? subLevel.logicalPose().transformPosition(point) : point;
    }

    public double distanceSquaredWithSubLevels(Level level, Vec3 first, Vec3 second) {
        return Math.pow(projectOutOfSubLevel(level, first).distanceTo(projectOutOfSubLevel(level, second)), 2);
    }

    public <T> T runIncludingSubLevels(Level level, Vec3 point, boolean includeWorld, SubLevelAccess origin, BiFunction<SubLevelAccess, BlockPos, T> function) {
        Vec3 worldPoint = origin instanceof SubLevel subLevel ? subLevel.logicalPose().transformPosition(point) : point;
        T result = includeWorld ? function.apply(null, BlockPos.containing(worldPoint)) : null;
        for (SubLevel subLevel : SubLevelContainer.getContainer(level).getAllSubLevels()) {
            if (result != null)
                return result;
            BlockPos plotPos = BlockPos.containing(subLevel.logicalPose().transformPositionInverse(worldPoint));
            if (subLevel.getPlot().contains(plotPos))
                result = function.apply(subLevel, plotPos);
        }
        return result;
    }
}
