package net.minecraft.server.level;

import net.minecraft.world.level.*;

/** Stand-in for Minecraft's ServerLevel. */
public class ServerLevel extends Level {
    public ServerLevel getChunkSource() { return this; }
}
