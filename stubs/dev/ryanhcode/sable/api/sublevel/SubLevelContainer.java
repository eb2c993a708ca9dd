package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.sublevel.SubLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

/** Stand-in for Sable's per-level list of sub-levels. */
public final class SubLevelContainer {
    private static final Map<Level, SubLevelContainer> CONTAINERS = new WeakHashMap<>();
    private final List<SubLevel> subLevels = new ArrayList<>();

    public static SubLevelContainer getContainer(Level level) {
        return CONTAINERS.computeIfAbsent(level, key -> new SubLevelContainer());
    }

    public void add(SubLevel subLevel) {
        subLevels.add(subLevel);
    }

    public int getLoadedCount() {
        return subLevels.size();
    }

    public List<SubLevel> getAllSubLevels() {
        return subLevels;
    }
}
