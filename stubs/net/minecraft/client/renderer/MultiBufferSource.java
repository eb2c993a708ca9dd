package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's render buffers: keeps the vertices drawn into it. */
public class MultiBufferSource {
    public final List<Vec3> vertices = new ArrayList<>();
}
