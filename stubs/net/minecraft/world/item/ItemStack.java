package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's item stack: only its custom data. */
public class ItemStack {
    public final Map<String, Object> tag = new HashMap<>();
}
