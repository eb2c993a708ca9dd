package dev.codex.sablecreateadditioncompat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mrh0.createaddition.blocks.connector.SmallConnectorBlockEntity;
import com.mrh0.createaddition.energy.WireType;

import dev.ryanhcode.sable.physics.SubLevelPhysicsSystem;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WireBreakTest {
    static final BlockPos SHIP = new BlockPos(1000, 64, 8);
    final ServerLevel level = new ServerLevel();
    final SubLevelPhysicsSystem physics = new SubLevelPhysicsSystem(level);

    @BeforeAll
    static void loadMod() {
        new SableCreateAdditionCompat();
    }

    static SmallConnectorBlockEntity place(Level level, BlockPos pos) {
        SmallConnectorBlockEntity connector = new SmallConnectorBlockEntity(pos);
        level.setBlockEntity(connector);
        return connector;
    }

    /** A ground connector wired to one two blocks east of a sub-level's plot centre, which sits at x. */
    SmallConnectorBlockEntity[] wireToShip(double x, Quaterniond orientation) {
        SmallConnectorBlockEntity ground = place(level, new BlockPos(0, 64, 0));
        new ServerSubLevel(level, SHIP).setPose(new Vector3d(x, 64.5, 0.5), orientation);
        SmallConnectorBlockEntity onShip = place(level, new BlockPos(1002, 64, 8));
        ground.connect(0, onShip, 1, WireType.COPPER);
        return new SmallConnectorBlockEntity[]{ground, onShip};
    }

    void tickTo(long gameTime) {
        while (level.getGameTime() < gameTime)
            level.tickTime();
        physics.tick();
    }

    @Test
    void physicsTickBreaksAnOverstretchedWireOnlyOnATenthTick() {
        SmallConnectorBlockEntity[] ends = wireToShip(20, new Quaterniond());
        tickTo(19);
        assertTrue(ends[0].hasConnection(0) && ends[1].hasConnection(1));
        tickTo(20);
        assertFalse(ends[0].hasConnection(0) || ends[1].hasConnection(1));
    }

    @Test
    void connectorTickBreaksAnOverstretchedWireEveryTenthTick() {
        SmallConnectorBlockEntity[] ends = wireToShip(20, new Quaterniond());
        for (int i = 0; i < 9; i++)
            ends[0].tick();
        assertTrue(ends[0].hasConnection(0) && ends[1].hasConnection(1));
        ends[0].tick();
        assertFalse(ends[0].hasConnection(0) || ends[1].hasConnection(1));
    }

    @Test
    void wireWithinItsLengthSurvivesBothChecks() {
        SmallConnectorBlockEntity[] ends = wireToShip(13, new Quaterniond());
        for (int i = 0; i < 10; i++)
            ends[1].tick();
        tickTo(10);
        assertTrue(ends[0].hasConnection(0) && ends[1].hasConnection(1));
    }

    @Test
    void distanceIsMeasuredInTheWorldThroughTheSubLevelsRotation() {
        SmallConnectorBlockEntity[] ends = wireToShip(17, new Quaterniond().rotateY(Math.PI));
        tickTo(10);
        assertTrue(ends[0].hasConnection(0) && ends[1].hasConnection(1));
    }

    @Test
    void wireBetweenTwoSubLevelsBreaksThroughThePhysicsTickAlone() {
        ServerSubLevel first = new ServerSubLevel(level, SHIP);
        ServerSubLevel second = new ServerSubLevel(level, new BlockPos(2000, 64, 8));
        SmallConnectorBlockEntity a = place(level, SHIP);
        SmallConnectorBlockEntity b = place(level, new BlockPos(2000, 64, 8));
        a.connect(2, b, 3, WireType.COPPER);
        first.setPose(new Vector3d(0, 64.5, 0.5), new Quaterniond());
        second.setPose(new Vector3d(10, 64.5, 0.5), new Quaterniond());
        tickTo(10);
        assertTrue(a.hasConnection(2) && b.hasConnection(3));
        second.setPose(new Vector3d(17, 64.5, 0.5), new Quaterniond());
        tickTo(20);
        assertFalse(a.hasConnection(2) || b.hasConnection(3));
    }
}
