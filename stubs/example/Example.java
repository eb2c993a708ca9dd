package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mrh0.createaddition.blocks.connector.SmallConnectorBlockEntity;
import com.mrh0.createaddition.energy.WireType;
import com.mrh0.createaddition.event.ClientEventHandler;
import com.mrh0.createaddition.rendering.WireNodeRenderer;
import com.mrh0.createaddition.util.ClientMinecraftWrapper;

import dev.codex.sablecreateadditioncompat.SableCreateAdditionCompat;
import dev.codex.sablecreateadditioncompat.SubLevelWireTransforms;
import dev.ryanhcode.sable.physics.SubLevelPhysicsSystem;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/** The host's part, as the game would do it: loads the mod, runs a server level and draws one client frame. */
public final class Example {
    static final BlockPos GROUND = new BlockPos(0, 64, 0);
    static final BlockPos SHIP = new BlockPos(1000, 64, 8);
    static final BlockPos SHIP_NODE = new BlockPos(1002, 64, 8);

    public static void main(String[] args) {
        new SableCreateAdditionCompat();

        ServerLevel level = new ServerLevel();
        SmallConnectorBlockEntity ground = place(level, GROUND);
        ServerSubLevel ship = new ServerSubLevel(level, SHIP);
        SmallConnectorBlockEntity onShip = place(level, SHIP_NODE);
        ground.connect(0, onShip, 0, WireType.COPPER);
        SubLevelPhysicsSystem physics = new SubLevelPhysicsSystem(level);
        for (int tick = 1; ground.hasConnection(0); tick++) {
            level.tickTime();
            ship.setPose(new Vector3d(4 + tick * 0.5, 64.5, 0.5), new Quaterniond().rotateY(tick * 0.05));
            physics.tick();
            ground.tick();
            onShip.tick();
            if (tick % 10 == 0)
                System.out.printf("tick %d: ship end at %s, wire length %.3f of %d, ground end %s, ship end %s%n", tick,
                        SubLevelWireTransforms.nodeEndpoint(level, SHIP_NODE, onShip.getNodeOffset(0)),
                        Math.sqrt(SubLevelWireTransforms.wireDistanceSquared(level, GROUND, ground.getNodeOffset(0), SHIP_NODE, onShip.getNodeOffset(0))),
                        ground.getMaxWireLength(), ground.hasConnection(0) ? "connected" : "broken", onShip.hasConnection(0) ? "connected" : "broken");
        }

        Level client = new Level(true);
        SmallConnectorBlockEntity clientGround = place(client, GROUND);
        ClientSubLevel clientShip = new ClientSubLevel(client, SHIP);
        clientGround.connect(0, place(client, SHIP_NODE), 0, WireType.COPPER);
        clientShip.setPose(new Vector3d(6, 64.5, 0.5), new Quaterniond());
        clientShip.setPose(new Vector3d(8, 66.5, 0.5), new Quaterniond().rotateY(Math.PI / 2));
        ItemStack spool = new ItemStack();
        spool.tag.put("pos", GROUND);
        spool.tag.put("node", 1);
        spool.tag.put("type", WireType.COPPER);
        ClientMinecraftWrapper.player = new LocalPlayer(new Vec3(-3, 64, 2), spool);
        ClientEventHandler.clientRenderHeldWire = true;
        for (float partialTick : new float[]{0F, 0.5F, 1F}) {
            PoseStack poseStack = new PoseStack();
            poseStack.translate(GROUND.getX(), GROUND.getY(), GROUND.getZ());
            MultiBufferSource buffer = new MultiBufferSource();
            new WireNodeRenderer().render(clientGround, partialTick, poseStack, buffer, 0, 0);
            System.out.printf("frame at partial tick %.1f: ship node at %s; wire %s -> %s; held wire %s -> %s%n", partialTick,
                    clientShip.renderPose(partialTick).transformPosition(Vec3.atCenterOf(SHIP_NODE)),
                    buffer.vertices.get(0), buffer.vertices.get(1), buffer.vertices.get(2), buffer.vertices.get(3));
        }
    }

    private static SmallConnectorBlockEntity place(Level level, BlockPos pos) {
        SmallConnectorBlockEntity connector = new SmallConnectorBlockEntity(pos);
        level.setBlockEntity(connector);
        return connector;
    }
}
