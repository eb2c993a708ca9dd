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

import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

import org.joml.Quaterniond;
import org.joml.Vector3d;

/** The game's part: loads the mod, moves a sub-level until its wire breaks, then draws a client frame. */
public final class Example {
    static final BlockPos GROUND = new BlockPos(0, 64, 0);
    static final BlockPos SHIP = new BlockPos(1000, 64, 8);
    static final BlockPos SHIP_NODE = new BlockPos(1002, 64, 8);

    public static void main(String[] args) {
        new SableCreateAdditionCompat();
        ServerLevel level = new ServerLevel();
        ServerSubLevel ship = new ServerSubLevel(level, SHIP);
        SmallConnectorBlockEntity ground = place(level, GROUND);
        SmallConnectorBlockEntity onShip = place(level, SHIP_NODE);
        ground.connect(0, onShip, 0, WireType.COPPER);
        while (onShip.hasConnection(0)) {
            level.tickTime();
            ship.setPose(new Vector3d(4 + level.getGameTime() * 0.5, 64.5, 0.5), new Quaterniond().rotateY(level.getGameTime() * 0.05));
            new SubLevelPhysicsSystem(level).tick();
            ground.tick();
            onShip.tick();
            if (level.getGameTime() % 10 == 0)
                System.out.printf("tick %d: wire %.3f long (max %d); ground end connected: %b%n", level.getGameTime(),
                        Math.sqrt(SubLevelWireTransforms.wireDistanceSquared(level, GROUND, ground.getNodeOffset(0), SHIP_NODE, onShip.getNodeOffset(0))),
                        ground.getMaxWireLength(), ground.hasConnection(0));
        }

        Level client = new Level();
        ClientSubLevel clientShip = new ClientSubLevel(client, SHIP);
        ground = place(client, GROUND);
        ground.connect(0, place(client, SHIP_NODE), 0, WireType.COPPER);
        clientShip.setPose(new Vector3d(6, 64.5, 0.5), new Quaterniond());
        clientShip.setPose(new Vector3d(8, 66.5, 0.5), new Quaterniond().rotateY(Math.PI / 2));
        ItemStack spool = new ItemStack();
        spool.tag.put("pos", GROUND);
        spool.tag.put("node", 1);
        spool.tag.put("type", WireType.COPPER);
        ClientMinecraftWrapper.player = new LocalPlayer(new Vec3(-3, 64, 2), spool);
        ClientEventHandler.clientRenderHeldWire = true;
        for (float partialTick = 0; partialTick <= 1; partialTick += 0.5F) {
            PoseStack poseStack = new PoseStack();
            poseStack.translate(GROUND.getX(), GROUND.getY(), GROUND.getZ());
            MultiBufferSource buffer = new MultiBufferSource();
            new WireNodeRenderer().render(ground, partialTick, poseStack, buffer, 0, 0);
            System.out.printf("frame at partial tick %.1f: wire and held wire ends %s%n", partialTick, buffer.vertices);
        }
    }

    static SmallConnectorBlockEntity place(Level level, BlockPos pos) {
        SmallConnectorBlockEntity connector = new SmallConnectorBlockEntity(pos);
        level.setBlockEntity(connector);
        return connector;
    }
}
