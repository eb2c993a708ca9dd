/*
 * Replaces the wire node renderer for any block entity that is a wire node. The original render
 * method is cancelled, and each connection is redrawn with its far endpoint computed by
 * SubLevelWireTransforms relative to this node's position, so both ends share one frame. A
 * tie-breaking helper lets only one end of each connection draw it. A second pass draws the
 * preview wire from this node to the local player when the held spool is linked here.
 */
package dev.codex.sablecreateadditioncompat.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.energy.WireType;
import com.mrh0.createaddition.event.ClientEventHandler;
import com.mrh0.createaddition.rendering.WireNodeRenderer;
import com.mrh0.createaddition.util.ClientMinecraftWrapper;
import com.mrh0.createaddition.util.Util;

import dev.codex.sablecreateadditioncompat.SubLevelWireTransforms;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = WireNodeRenderer.class, remap = false)
abstract class WireNodeRendererMixin {
    // Picks exactly one end of a connection to draw it, so each wire is rendered once.
    private static boolean sableCreateAdditionCompat$shouldRenderConnection(final IWireNode self, final int selfIndex, final IWireNode other, final int otherIndex) {
        // Both ends run the same comparisons from opposite sides, so one returns true and the
        // other false whenever positions differ, then indices, then identity hashes.
        final int posCompare = self.getPos().compareTo(other.getPos());
        if (posCompare != 0)
            return posCompare < 0;

        if (selfIndex != otherIndex)
            return selfIndex < otherIndex;

        return System.identityHashCode(self) < System.identityHashCode(other);
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void sableCreateAdditionCompat$renderSubLevelAwareWires(final BlockEntity tileEntityIn, final float partialTicks, final PoseStack matrixStackIn, final MultiBufferSource bufferIn, final int combinedLightIn, final int combinedOverlayIn, final CallbackInfo ci) {
        if (!(tileEntityIn instanceof IWireNode te))
            return;

        final Level level = tileEntityIn.getLevel();
        if (level == null)
            return;

        // Cancelled only once the entity is known to be a node in a level; otherwise the original
        // renderer runs unchanged.
        ci.cancel();
        // The block entity pose stack starts at this block's lower corner, so world endpoints are
        // turned into offsets from this origin.
        final Vec3 sourceOrigin = Vec3.atLowerCornerOf(te.getPos());

        for (int i = 0; i < te.getNodeCount(); i++) {
            if (!te.hasConnection(i))
                continue;

            final IWireNode otherNode = te.getWireNode(i);
            final BlockPos otherPos = te.getNodePos(i);
            final WireType wireType = te.getNodeType(i);
            // Connections missing their far node, position or type are skipped rather than drawn.
            if (otherNode == null || otherPos == null || wireType == null)
                continue;

            final int otherIndex = te.getOtherNodeIndex(i);
            if (!WireNodeRendererMixin.sableCreateAdditionCompat$shouldRenderConnection(te, i, otherNode, otherIndex))
                continue;

            // Near endpoint is this block's centre plus the node offset: a node at (4,64,2) with
            // offset (0,0.3,0) gives (4.5,64.8,2.5).
            final Vec3 sourceEndpoint = Vec3.atCenterOf(te.getPos()).add(te.getNodeOffset(i));
            // Uses the far node's offset at its own connection index, with partialTicks, so the
            // far end is interpolated in this node's frame.
            final Vec3 targetEndpoint = SubLevelWireTransforms.nodeEndpointForRenderRelativeTo(
                    level,
                    te.getPos(),
                    otherPos,
                    otherNode.getNodeOffset(otherIndex),
                    partialTicks
            );
            // The pose moves to the far endpoint and the vector back to the near endpoint is the
            // wire's extent: with target (8.5,65,2.5), source (4.5,64.8,2.5) and origin (4,64,2),
            // the translation is (4.5,1,0.5) and the segment (-4,-0.2,0).
            final Vec3 translatedTarget = targetEndpoint.subtract(sourceOrigin);
            final Vec3 segment = sourceEndpoint.subtract(targetEndpoint);

            // Push and pop keep each connection's translation from carrying into the next one.
            matrixStackIn.pushPose();
            matrixStackIn.translate(translatedTarget.x, translatedTarget.y, translatedTarget.z);
            WireNodeRenderer.wireRender(
                    tileEntityIn,
                    otherPos,
                    matrixStackIn,
                    bufferIn,
                    (float) segment.x,
                    (float) segment.y,
                    (float) segment.z,
                    wireType,
                    (float) sourceEndpoint.distanceTo(targetEndpoint)
            );
            matrixStackIn.popPose();
        }

        // The held-wire preview is drawn only while this client flag is set.
        if (!ClientEventHandler.clientRenderHeldWire)
            return;

        final LocalPlayer player = ClientMinecraftWrapper.getPlayer();
        if (player == null)
            return;

        // Reads the node position, connection index and wire type stored on the selected item;
        // only the node at that position draws the preview, using index b and type c.
        final Util.Triple<BlockPos, Integer, WireType> wireNode = Util.getWireNodeOfSpools(
                new ItemStack[]{player.getInventory().getSelected()}
        );
        if (wireNode == null || !wireNode.a.equals(te.getPos()))
            return;

        final Vec3 sourceEndpoint = Vec3.atCenterOf(te.getPos()).add(te.getNodeOffset(wireNode.b));
        // The player's interpolated position, shifted half a block on each axis, is projected into
        // this node's frame so it matches the near endpoint.
        final Vec3 playerAnchor = SubLevelWireTransforms.projectForRenderRelativeTo(
                level,
                te.getPos(),
                player.getPosition(partialTicks).add(0.5D, 0.5D, 0.5D),
                partialTicks
        );
        final Vec3 translatedPlayer = playerAnchor.subtract(sourceOrigin);
        final Vec3 segment = sourceEndpoint.subtract(playerAnchor);

        matrixStackIn.pushPose();
        matrixStackIn.translate(translatedPlayer.x, translatedPlayer.y, translatedPlayer.z);
        // Passes the player's block position where connections pass the far node's position, with
        // the same translate-and-segment scheme as above.
        WireNodeRenderer.wireRender(
                tileEntityIn,
                player.blockPosition(),
                matrixStackIn,
                bufferIn,
                (float) segment.x,
                (float) segment.y,
                (float) segment.z,
                wireNode.c,
                (float) sourceEndpoint.distanceTo(playerAnchor)
        );
        matrixStackIn.popPose();
    }
}
