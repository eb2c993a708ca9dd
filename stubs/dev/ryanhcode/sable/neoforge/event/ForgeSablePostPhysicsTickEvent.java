package dev.ryanhcode.sable.neoforge.event;

import dev.ryanhcode.sable.physics.SubLevelPhysicsSystem;

import net.neoforged.bus.api.Event;

/** Stand-in for Sable's event posted after each physics tick. */
public class ForgeSablePostPhysicsTickEvent extends Event {
    private final SubLevelPhysicsSystem physicsSystem;

    public ForgeSablePostPhysicsTickEvent(SubLevelPhysicsSystem physicsSystem) {
        this.physicsSystem = physicsSystem;
    }

    public SubLevelPhysicsSystem getPhysicsSystem() {
        return physicsSystem;
    }
}
