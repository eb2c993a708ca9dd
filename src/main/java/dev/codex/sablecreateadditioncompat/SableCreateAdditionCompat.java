/*
 * Registers the sub-level wire check as a listener on the NeoForge event bus when the mod is
 * constructed, and logs one line confirming it is active.
 */
package dev.codex.sablecreateadditioncompat;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(SableCreateAdditionCompat.MOD_ID)
public final class SableCreateAdditionCompat {
    public static final String MOD_ID = "sable_createaddition_compat";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SableCreateAdditionCompat() {
        // Each post-physics tick event is routed into the wire-break scan, which throttles itself.
        // Without this listener, no sub-level wire checks run.
        NeoForge.EVENT_BUS.addListener(SubLevelWireBreakEvents::onPostPhysicsTick);
        LOGGER.info("Sable/Create Addition wire compatibility enabled");
    }
}
