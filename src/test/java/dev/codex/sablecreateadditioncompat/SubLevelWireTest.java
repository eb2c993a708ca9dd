/*
 * Checks that a wire to a connector on a moving sub-level breaks once it is longer than 16 blocks
 * in world space, either after ten connector ticks or on a physics tick at game time 20 but not
 * 19. It also checks that the client draws each wire once, at the interpolated render pose, and
 * adds the held-wire line only when the flag is on and the spool is bound to this node. JUnit
 * makes a new instance, and so a new ServerLevel, for each test.
 */
package dev.codex.sablecreateadditioncompat;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mrh0.createaddition.blocks.connector.*;
import com.mrh0.createaddition.energy.*;
import com.mrh0.createaddition.event.*;

import dev.ryanhcode.sable.physics.*;
import dev.ryanhcode.sable.sublevel.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.*;

class SubLevelWireTest {
    final ServerLevel level = new ServerLevel();
    /**
     * These are the two ends of the ground-to-ship wire that wireToShipAt sets: ground holds it on
     * node 0 and onShip on node 1.
     */
    SmallConnectorBlockEntity ground;
    SmallConnectorBlockEntity onShip;

    /**
     * JUnit runs this once for the class, and with the default per-method lifecycle it must be
     * static.
     */
    @BeforeAll
    static void loadMod() {
        new SableCreateAdditionCompat();
    }

    /** Wires the ground to a ship set at x, turned by angle. */
    void wireToShipAt(double x, double angle) {
        ServerSubLevel ship = new ServerSubLevel(level, SHIP);
        ship.setPose(new Vector3d(x, 64.5, 0.5), new Quaterniond().rotateY(angle));
        SmallConnectorBlockEntity[] ends = wireToShip(ship);
        ground = ends[0];
        onShip = ends[1];
    }

    /**
     * Steps game time one tick at a time up to gameTime, then posts one post-physics event. The
     * result is true while either end still holds the ground-to-ship wire. A target at or below
     * the current time posts without stepping.
     */
    boolean connectedAfterPhysicsTickAt(long gameTime) {
        while (level.getGameTime() < gameTime)
            level.tickTime();
        new SubLevelPhysicsSystem(level).tick();
        return ground.hasConnection(0) || onShip.hasConnection(1);
    }

    @Test
    void connectorTickBreaksAnOverstretchedWireEveryTenthTick() {
        // The ship's node lands at (22, 64.8, 0.5), which is 21.5 from the ground node at (0.5,
        // 64.8, 0.5). Game time stays 0 here, and only the ground connector ticks.
        wireToShipAt(20, 0);
        for (int i = 0; i < 9; i++)
            ground.tick();
        assertTrue(onShip.hasConnection(1));
        ground.tick();
        assertFalse(ground.hasConnection(0) || onShip.hasConnection(1));
    }

    @Test
    void wireWithinItsLengthInTheWorldSurvivesThroughTheSubLevelsRotation() {
        // A half turn flips the node's (2, 0.3, 0) offset from the plot centre to (-2, 0.3, 0).
        // That puts the node at (15, 64.8, 0.5), 14.5 from the ground node; unturned it would be
        // 18.5 away.
        wireToShipAt(17, Math.PI);
        for (int i = 0; i < 10; i++)
            onShip.tick();
        assertTrue(connectedAfterPhysicsTickAt(10));
    }

    @Test
    void physicsTickBreaksAnOverstretchedWireBetweenTwoSubLevelsOnlyOnATenthTick() {
        wireToShipAt(0, 0);
        // This second sub-level puts far's node at (20, 64.8, 0.5), which is 18 from onShip's node
        // at (2, 64.8, 0.5).
        new ServerSubLevel(level, new BlockPos(2000, 64, 8)).setPose(new Vector3d(20, 64.5, 0.5), new Quaterniond());
        SmallConnectorBlockEntity far = place(level, new BlockPos(2000, 64, 8));
        onShip.connect(2, far, 3, WireType.COPPER);
        connectedAfterPhysicsTickAt(19);
        assertTrue(onShip.hasConnection(2) && far.hasConnection(3));
        // The ground wire, only 1.5 long, survives tick 20, so this holds while the ship-to-ship
        // wire is gone.
        assertTrue(connectedAfterPhysicsTickAt(20));
        assertFalse(onShip.hasConnection(2) || far.hasConnection(3));
    }

    @Test
    void wireIsDrawnOnceToTheFarEndAtItsRenderPose() {
        SmallConnectorBlockEntity[] ends = clientScene();
        // Halfway between poses the ship is at (7, 65.5, 0.5) and turned 45°. The offset (2, 0.3,
        // 0) becomes (1.414, 0.3, -1.414), which gives (8.414, 65.8, -0.914).
        assertEquals(List.of("(8.414, 65.800, -0.914)", "(0.500, 64.800, 0.500)"), draw(ends[0], 0.5F));
        // The ship-side connector draws nothing, so the wire appears once.
        assertEquals(List.of(), draw(ends[1], 0.5F));
    }

    @Test
    void heldWireNeedsTheFlagAndASpoolBoundToThisNode() {
        ground = clientScene()[0];
        ItemStack spool = holdSpool();
        assertEquals(2, draw(ground, 1F).size());
        ClientEventHandler.clientRenderHeldWire = true;
        // The held line runs from the player's (-3, 64, 2), shifted half a block on each axis, to
        // the ground node.
        assertEquals(List.of("(-2.500, 64.500, 2.500)", "(0.500, 64.800, 0.500)"), draw(ground, 1F).subList(2, 4));
        // Binding the spool to the ship's connector stops the ground node from drawing the held
        // line.
        spool.tag.put("pos", SHIP_NODE);
        assertEquals(2, draw(ground, 1F).size());
    }
}
