package dev.codex.sablecreateadditioncompat;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import com.mrh0.createaddition.blocks.connector.*;
import com.mrh0.createaddition.energy.*;
import com.mrh0.createaddition.event.*;
import com.mrh0.createaddition.rendering.*;
import com.mrh0.createaddition.util.*;

import dev.ryanhcode.sable.physics.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.*;

class SubLevelWireTest {
    static final BlockPos SHIP = new BlockPos(1000, 64, 8);
    final ServerLevel level = new ServerLevel();
    SmallConnectorBlockEntity ground;
    SmallConnectorBlockEntity onShip;

    @BeforeAll
    static void loadMod() {
        new SableCreateAdditionCompat();
    }

    static SmallConnectorBlockEntity place(Level level, BlockPos pos) {
        SmallConnectorBlockEntity connector = new SmallConnectorBlockEntity(pos);
        level.setBlockEntity(connector);
        return connector;
    }

    /** Wires a ground connector to one two blocks east of the centre of a sub-level set at x, turned by angle. */
    <T extends SubLevel> T wireToShip(T ship, double x, double angle) {
        ship.setPose(new Vector3d(x, 64.5, 0.5), new Quaterniond().rotateY(angle));
        ground = place(ship.getPlot().getEmbeddedLevelAccessor(), new BlockPos(0, 64, 0));
        onShip = place(ship.getPlot().getEmbeddedLevelAccessor(), new BlockPos(1002, 64, 8));
        ground.connect(0, onShip, 1, WireType.COPPER);
        return ship;
    }

    boolean connectedAfterPhysicsTickAt(long gameTime) {
        while (level.getGameTime() < gameTime)
            level.tickTime();
        new SubLevelPhysicsSystem(level).tick();
        return ground.hasConnection(0) || onShip.hasConnection(1);
    }

    @Test
    void connectorTickBreaksAnOverstretchedWireEveryTenthTick() {
        wireToShip(new ServerSubLevel(level, SHIP), 20, 0);
        for (int i = 0; i < 9; i++)
            ground.tick();
        assertTrue(onShip.hasConnection(1));
        ground.tick();
        assertFalse(ground.hasConnection(0) || onShip.hasConnection(1));
    }

    @Test
    void wireWithinItsLengthInTheWorldSurvivesThroughTheSubLevelsRotation() {
        wireToShip(new ServerSubLevel(level, SHIP), 17, Math.PI);
        for (int i = 0; i < 10; i++)
            onShip.tick();
        assertTrue(connectedAfterPhysicsTickAt(10));
    }

    @Test
    void physicsTickBreaksAnOverstretchedWireBetweenTwoSubLevelsOnlyOnATenthTick() {
        wireToShip(new ServerSubLevel(level, SHIP), 0, 0);
        new ServerSubLevel(level, new BlockPos(2000, 64, 8)).setPose(new Vector3d(20, 64.5, 0.5), new Quaterniond());
        SmallConnectorBlockEntity far = place(level, new BlockPos(2000, 64, 8));
        onShip.connect(2, far, 3, WireType.COPPER);
        connectedAfterPhysicsTickAt(19);
        assertTrue(onShip.hasConnection(2) && far.hasConnection(3));
        assertTrue(connectedAfterPhysicsTickAt(20));
        assertFalse(onShip.hasConnection(2) || far.hasConnection(3));
    }

    /** A client sub-level that moved and turned since last tick, wired to the ground. */
    ClientSubLevel clientShip() {
        ClientSubLevel ship = wireToShip(new ClientSubLevel(new Level(), SHIP), 6, 0);
        ship.setPose(new Vector3d(8, 66.5, 0.5), new Quaterniond().rotateY(Math.PI / 2));
        ClientEventHandler.clientRenderHeldWire = false;
        return ship;
    }

    /** The wire ends drawn for a node at its block, in the world. */
    static List<String> draw(SmallConnectorBlockEntity node, float partialTick) {
        PoseStack poseStack = new PoseStack();
        poseStack.translate(node.getPos().getX(), node.getPos().getY(), node.getPos().getZ());
        MultiBufferSource buffer = new MultiBufferSource();
        new WireNodeRenderer().render(node, partialTick, poseStack, buffer, 0, 0);
        return buffer.vertices.stream().map(Vec3::toString).toList();
    }

    @Test
    void wireIsDrawnOnceToTheFarEndAtItsRenderPose() {
        Vec3 farEnd = clientShip().renderPose(0.5F).transformPosition(new Vec3(1002.5, 64.8, 8.5));
        assertEquals(List.of(farEnd.toString(), "(0.500, 64.800, 0.500)"), draw(ground, 0.5F));
        assertEquals(List.of(), draw(onShip, 0.5F));
    }

    @Test
    void heldWireNeedsTheFlagAndASpoolBoundToThisNode() {
        clientShip();
        ItemStack spool = new ItemStack();
        spool.tag.putAll(Map.of("pos", ground.getPos(), "node", 1, "type", WireType.COPPER));
        ClientMinecraftWrapper.player = new LocalPlayer(new Vec3(-3, 64, 2), spool);
        assertEquals(2, draw(ground, 1F).size());
        ClientEventHandler.clientRenderHeldWire = true;
        assertEquals(List.of("(-2.500, 64.500, 2.500)", "(0.500, 64.800, 0.500)"), draw(ground, 1F).subList(2, 4));
        spool.tag.put("pos", onShip.getPos());
        assertEquals(2, draw(ground, 1F).size());
    }
}
