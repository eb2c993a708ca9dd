package net.minecraft.sounds;

/** Stand-in for Minecraft's sound registry: the sound the mod plays. */
public final class SoundEvents {
    public static final SoundEvent CHAIN_BREAK = new SoundEvent("minecraft:block.chain.break");

    private SoundEvents() {
    }
}
