package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.world.phys.*;

/** Stand-in for Minecraft's MultiBufferSource. */
public class MultiBufferSource {
    /**
     * Minecraft's MultiBufferSource is an interface that gives out vertex consumers per render
     * type.
     */
    public final List<Vec3> vertices = new ArrayList<>();
}
