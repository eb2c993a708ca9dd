package net.minecraft.world.item;

import java.util.*;

/** Stand-in for Minecraft's ItemStack. */
public class ItemStack {
    public final Map<String, Object> tag = new HashMap<>();
}
