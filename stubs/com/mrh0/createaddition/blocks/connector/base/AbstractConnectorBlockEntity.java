package com.mrh0.createaddition.blocks.connector.base;

import com.mojang.logging.LogUtils;
import com.mrh0.createaddition.energy.IWireNode;
import com.mrh0.createaddition.energy.LocalNode;
import com.mrh0.createaddition.energy.WireType;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

/** Stand-in for Create Addition's connector: wire nodes joined in pairs, and the tick that the mod's mixin extends. */
public abstract class AbstractConnectorBlockEntity extends BlockEntity implements IWireNode {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final LocalNode[] localNodes = new LocalNode[4];

    protected AbstractConnectorBlockEntity(BlockPos pos) {
        super(pos);
    }

    public void tick() {
    }

    public void connect(int index, AbstractConnectorBlockEntity other, int otherIndex, WireType type) {
        localNodes[index] = new LocalNode(other.getPos(), otherIndex, type);
        other.localNodes[otherIndex] = new LocalNode(getPos(), index, type);
    }

    @Override
    public int getNodeCount() {
        return localNodes.length;
    }

    @Override
    public LocalNode getLocalNode(int index) {
        return localNodes[index];
    }

    @Override
    public BlockPos getPos() {
        return getBlockPos();
    }

    @Override
    public Vec3 getNodeOffset(int index) {
        return new Vec3(0.0D, 0.3D, 0.0D);
    }

    @Override
    public LocalNode getConnectionTo(BlockPos pos) {
        return Arrays.stream(localNodes).filter(node -> node != null && node.getPos().equals(pos)).findFirst().orElse(null);
    }

    @Override
    public void removeNode(LocalNode node, boolean dropWire) {
        removeNode(Arrays.asList(localNodes).indexOf(node), dropWire);
    }

    @Override
    public void removeNode(int index, boolean dropWire) {
        if (dropWire)
            LOGGER.info("dropped a {} wire spool at {}", localNodes[index].getType(), getPos());
        localNodes[index] = null;
    }

    @Override
    public boolean hasConnection(int index) {
        return localNodes[index] != null;
    }

    @Override
    public IWireNode getWireNode(int index) {
        return hasConnection(index) && getLevel().getBlockEntity(getNodePos(index)) instanceof IWireNode node ? node : null;
    }

    @Override
    public BlockPos getNodePos(int index) {
        return hasConnection(index) ? localNodes[index].getPos() : null;
    }

    @Override
    public WireType getNodeType(int index) {
        return hasConnection(index) ? localNodes[index].getType() : null;
    }

    @Override
    public int getOtherNodeIndex(int index) {
        return hasConnection(index) ? localNodes[index].getOtherIndex() : -1;
    }
}
