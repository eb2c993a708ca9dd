package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's server level; it is its own chunk source. */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public ServerLevel getChunkSource() {
        return this;
    }
}
