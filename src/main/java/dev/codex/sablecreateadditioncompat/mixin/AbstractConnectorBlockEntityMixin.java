/*
 * Hooks the end of each connector block entity's tick so that, on the server only, wire lengths
 * are checked periodically rather than every tick. A per-entity counter added by this mixin counts
 * ticks, and once it reaches SubLevelWireBreakEvents.CHECK_INTERVAL_TICKS it is reset and this
 * node and its level are passed to WireBreakLogic.breakOverstretchedWires.
 */
package dev.codex.sablecreateadditioncompat.mixin;

import com.mrh0.createaddition.blocks.connector.base.AbstractConnectorBlockEntity;
import com.mrh0.createaddition.energy.IWireNode;

import dev.codex.sablecreateadditioncompat.SubLevelWireBreakEvents;
import dev.codex.sablecreateadditioncompat.WireBreakLogic;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AbstractConnectorBlockEntity.class, remap = false)
abstract class AbstractConnectorBlockEntityMixin {
    /**
     * Ticks since the last check, starting at zero.
     */
    @Unique
    private int sableCreateAdditionCompat$distanceCheckTicker;

    @Inject(method = "tick", at = @At("TAIL"))
    private void sableCreateAdditionCompat$breakOverstretchedWires(final CallbackInfo ci) {
        final BlockEntity blockEntity = (BlockEntity) (Object) this;
        final Level level = blockEntity.getLevel();
        // Skipped before the counter advances, so client copies, entities with no level and
        // removed entities never count ticks or run a check.
        if (level == null || level.isClientSide() || blockEntity.isRemoved())
            return;

        final IWireNode self = (IWireNode) this;
        // Wire lengths are only checked every 10 ticks on the server.
        if (++this.sableCreateAdditionCompat$distanceCheckTicker < SubLevelWireBreakEvents.CHECK_INTERVAL_TICKS)
            return;

        // Reset before the check so the next check waits a full interval; with an interval of 10,
        // checks run on ticks 10, 20, 30.
        this.sableCreateAdditionCompat$distanceCheckTicker = 0;
        WireBreakLogic.breakOverstretchedWires(level, self);
    }
}
