package dev.ryanhcode.sable.companion;

/** Stand-in for Sable's view of a client sub-level: its pose interpolated for rendering. */
public interface ClientSubLevelAccess extends SubLevelAccess {
    Pose renderPose(float partialTick);
}
