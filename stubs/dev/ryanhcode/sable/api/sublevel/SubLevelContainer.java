package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.world.level.*;

/** Stand-in for Sable's SubLevelContainer. */
public final class SubLevelContainer {
    private static final Map<Level, SubLevelContainer> CONTAINERS = new WeakHashMap<>();
    private final List<SubLevel> subLevels = new ArrayList<>();

    public static SubLevelContainer getContainer(Level level) { return CONTAINERS.computeIfAbsent(level, key -> new SubLevelContainer()); }
    public int getLoadedCount() { return subLevels.size(); }
    public List<SubLevel> getAllSubLevels() { return subLevels; }
}
