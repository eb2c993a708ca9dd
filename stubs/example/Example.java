package example;

import com.mojang.blaze3d.vertex.*;
import com.mrh0.createaddition.blocks.connector.*;
import com.mrh0.createaddition.energy.*;
import com.mrh0.createaddition.event.*;
import com.mrh0.createaddition.rendering.*;
import com.mrh0.createaddition.util.*;

import dev.codex.sablecreateadditioncompat.*;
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

/** The game's part, which the tests build on too. */
public final class Example {
    public static final BlockPos GROUND = new BlockPos(0, 64, 0);
    public static final BlockPos SHIP = new BlockPos(1000, 64, 8);
    public static final BlockPos SHIP_NODE = new BlockPos(1002, 64, 8);

    public static void main(String[] args) {
        new SableCreateAdditionCompat();
        ServerLevel level = new ServerLevel();
        ServerSubLevel ship = new ServerSubLevel(level, SHIP);
        SmallConnectorBlockEntity[] ends = wireToShip(ship);
        while (ends[1].hasConnection(1)) {
            level.tickTime();
            ship.setPose(new Vector3d(4 + level.getGameTime() * 0.5, 64.5, 0.5), new Quaterniond().rotateY(level.getGameTime() * 0.05));
            new SubLevelPhysicsSystem(level).tick();
            ends[0].tick();
            ends[1].tick();
            if (level.getGameTime() % 10 == 0)
                System.out.printf("tick %d: wire %.3f long (max %d); ground end connected: %b%n", level.getGameTime(),
                        Math.sqrt(SubLevelWireTransforms.wireDistanceSquared(level, GROUND, ends[0].getNodeOffset(0), SHIP_NODE, ends[1].getNodeOffset(1))),
                        ends[0].getMaxWireLength(), ends[0].hasConnection(0));
        }

        ends = clientScene();
        holdSpool();
        ClientEventHandler.clientRenderHeldWire = true;
        for (float partialTick = 0; partialTick <= 1; partialTick += 0.5F)
            System.out.printf("frame at partial tick %.1f: wire and held wire ends %s%n", partialTick, draw(ends[0], partialTick));
    }

    /** Wires the ground to the ship, two blocks east of its plot's centre. */
    public static SmallConnectorBlockEntity[] wireToShip(SubLevel ship) {
        SmallConnectorBlockEntity[] ends = {place(ship.getPlot().getEmbeddedLevelAccessor(), GROUND), place(ship.getPlot().getEmbeddedLevelAccessor(), SHIP_NODE)};
        ends[0].connect(0, ends[1], 1, WireType.COPPER);
        return ends;
    }

    /** A client ship wired to the ground, moved and turned since last tick; no wire held. */
    public static SmallConnectorBlockEntity[] clientScene() {
        ClientSubLevel ship = new ClientSubLevel(new Level(), SHIP);
        ship.setPose(new Vector3d(6, 64.5, 0.5), new Quaterniond());
        ship.setPose(new Vector3d(8, 66.5, 0.5), new Quaterniond().rotateY(Math.PI / 2));
        ClientEventHandler.clientRenderHeldWire = false;
        return wireToShip(ship);
    }

    /** The player holds a spool bound to the ground connector's node 1. */
    public static ItemStack holdSpool() {
        ItemStack spool = new ItemStack();
        spool.tag.putAll(Map.of("pos", GROUND, "node", 1, "type", WireType.COPPER));
        ClientMinecraftWrapper.player = new LocalPlayer(new Vec3(-3, 64, 2), spool);
        return spool;
    }

    public static SmallConnectorBlockEntity place(Level level, BlockPos pos) {
        SmallConnectorBlockEntity connector = new SmallConnectorBlockEntity(pos);
        level.setBlockEntity(connector);
        return connector;
    }

    /** The wire ends drawn for a node, in the world. */
    public static List<String> draw(SmallConnectorBlockEntity node, float partialTick) {
        PoseStack poseStack = new PoseStack();
        poseStack.translate(node.getPos().getX(), node.getPos().getY(), node.getPos().getZ());
        MultiBufferSource buffer = new MultiBufferSource();
        new WireNodeRenderer().render(node, partialTick, poseStack, buffer, 0, 0);
        return buffer.vertices.stream().map(Vec3::toString).toList();
    }
}
