package dev.ryanhcode.sable.physics;

import dev.ryanhcode.sable.neoforge.event.*;

import net.minecraft.server.level.*;
import net.neoforged.neoforge.common.*;

/** Stand-in for Sable's physics system; the host moves the sub-levels. */
public record SubLevelPhysicsSystem(ServerLevel getLevel) {
    public void tick() { NeoForge.EVENT_BUS.post(new ForgeSablePostPhysicsTickEvent(this)); }
}
