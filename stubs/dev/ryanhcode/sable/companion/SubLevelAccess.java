package dev.ryanhcode.sable.companion;

/** Stand-in for Sable's view of a sub-level. */
public interface SubLevelAccess {
}
