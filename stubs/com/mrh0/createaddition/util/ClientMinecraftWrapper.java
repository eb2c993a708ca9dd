package com.mrh0.createaddition.util;

import net.minecraft.client.player.*;

/** Stand-in for Create Addition's ClientMinecraftWrapper. */
public final class ClientMinecraftWrapper {
    /**
     * Set by hand here, while the real wrapper reads Minecraft's client player.
     */
    public static LocalPlayer player;

    public static LocalPlayer getPlayer() { return player; }
}
