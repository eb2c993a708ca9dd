package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvents. */
public final class SoundEvents {
    public static final SoundEvent CHAIN_BREAK = new SoundEvent("minecraft:block.chain.break");
}
