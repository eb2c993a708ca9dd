package dev.ryanhcode.sable.companion;

/** Stand-in for Sable's SubLevelAccess. */
public interface SubLevelAccess { }
