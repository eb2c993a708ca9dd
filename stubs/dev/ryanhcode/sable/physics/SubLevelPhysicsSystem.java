package dev.ryanhcode.sable.physics;

import dev.ryanhcode.sable.neoforge.event.ForgeSablePostPhysicsTickEvent;

import net.minecraft.server.level.ServerLevel;

import net.neoforged.neoforge.common.NeoForge;

/** Stand-in for Sable's physics system: the host moves the sub-levels; its tick ends by posting the post-physics event. */
public class SubLevelPhysicsSystem {
    private final ServerLevel level;

    public SubLevelPhysicsSystem(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ForgeSablePostPhysicsTickEvent(this));
    }
}
