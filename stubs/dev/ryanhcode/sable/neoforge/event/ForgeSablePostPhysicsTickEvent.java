package dev.ryanhcode.sable.neoforge.event;

import dev.ryanhcode.sable.physics.*;

import net.neoforged.bus.api.*;

/** Stand-in for Sable's ForgeSablePostPhysicsTickEvent. */
public class ForgeSablePostPhysicsTickEvent extends Event {
    private final SubLevelPhysicsSystem physicsSystem;

    public ForgeSablePostPhysicsTickEvent(SubLevelPhysicsSystem physicsSystem) { this.physicsSystem = physicsSystem; }
    public SubLevelPhysicsSystem getPhysicsSystem() { return physicsSystem; }
}
