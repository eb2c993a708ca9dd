package com.mrh0.createaddition.util;

import net.minecraft.client.player.LocalPlayer;

/** Stand-in for Create Addition's client access: the player that the host sets. */
public final class ClientMinecraftWrapper {
    public static LocalPlayer player;

    private ClientMinecraftWrapper() {
    }

    public static LocalPlayer getPlayer() {
        return player;
    }
}
