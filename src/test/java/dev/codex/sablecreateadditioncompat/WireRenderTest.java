package dev.codex.sablecreateadditioncompat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.blocks.connector.SmallConnectorBlockEntity;
import com.mrh0.createaddition.energy.WireType;
import com.mrh0.createaddition.event.ClientEventHandler;
import com.mrh0.createaddition.rendering.WireNodeRenderer;
import com.mrh0.createaddition.util.ClientMinecraftWrapper;

import dev.ryanhcode.sable.sublevel.ClientSubLevel;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WireRenderTest {
    final Level level = new Level(true);
    final SmallConnectorBlockEntity ground = WireBreakTest.place(level, new BlockPos(0, 64, 0));
    final SmallConnectorBlockEntity onShip = WireBreakTest.place(level, new BlockPos(1002, 64, 8));
    final ClientSubLevel ship = new ClientSubLevel(level, WireBreakTest.SHIP);
    final ItemStack spool = new ItemStack();

    WireRenderTest() {
        ground.connect(0, onShip, 1, WireType.COPPER);
        ship.setPose(new Vector3d(6, 64.5, 0.5), new Quaterniond());
        ship.setPose(new Vector3d(8, 66.5, 0.5), new Quaterniond().rotateY(Math.PI / 2));
        ClientMinecraftWrapper.player = new LocalPlayer(new Vec3(-3, 64, 2), spool);
    }

    @AfterEach
    void stopHoldingWire() {
        ClientEventHandler.clientRenderHeldWire = false;
    }

    /** World positions of the wire ends drawn for a block entity whose pose stack stands at its block in the world. */
    static List<Vec3> draw(SmallConnectorBlockEntity node, float partialTick) {
        PoseStack poseStack = new PoseStack();
        poseStack.translate(node.getPos().getX(), node.getPos().getY(), node.getPos().getZ());
        MultiBufferSource buffer = new MultiBufferSource();
        new WireNodeRenderer().render(node, partialTick, poseStack, buffer, 0, 0);
        return buffer.vertices;
    }

    static void assertNear(Vec3 expected, Vec3 actual) {
        assertEquals(0, expected.distanceTo(actual), 1e-4, () -> expected + " != " + actual);
    }

    @Test
    void wireIsDrawnOnceToTheFarEndAtItsRenderPose() {
        List<Vec3> ends = draw(ground, 0.5F);
        assertEquals(2, ends.size());
        assertNear(ship.renderPose(0.5F).transformPosition(new Vec3(1002.5, 64.8, 8.5)), ends.get(0));
        assertNear(new Vec3(0.5, 64.8, 0.5), ends.get(1));
        assertEquals(List.of(), draw(onShip, 0.5F));
    }

    @Test
    void heldWireNeedsTheFlagAndASpoolBoundToThisNode() {
        spool.tag.put("pos", ground.getPos());
        spool.tag.put("node", 1);
        spool.tag.put("type", WireType.COPPER);
        assertEquals(2, draw(ground, 1F).size());
        ClientEventHandler.clientRenderHeldWire = true;
        List<Vec3> ends = draw(ground, 1F);
        assertNear(new Vec3(-2.5, 64.5, 2.5), ends.get(2));
        assertNear(new Vec3(0.5, 64.8, 0.5), ends.get(3));
        spool.tag.put("pos", onShip.getPos());
        assertEquals(2, draw(ground, 1F).size());
    }
}
