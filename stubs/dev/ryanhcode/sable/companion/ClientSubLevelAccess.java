package dev.ryanhcode.sable.companion;

/** Stand-in for Sable's ClientSubLevelAccess. */
public interface ClientSubLevelAccess extends SubLevelAccess {
    Pose renderPose(float partialTick);
}
