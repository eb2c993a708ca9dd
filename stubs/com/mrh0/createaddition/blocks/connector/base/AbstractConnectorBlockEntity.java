package com.mrh0.createaddition.blocks.connector.base;

import com.mojang.logging.*;
import com.mrh0.createaddition.energy.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.*;

/** Stand-in for Create Addition's AbstractConnectorBlockEntity. */
public abstract class AbstractConnectorBlockEntity extends BlockEntity implements IWireNode {
    private final LocalNode[] localNodes = new LocalNode[4];

    protected AbstractConnectorBlockEntity(BlockPos pos) { super(pos); }

    /**
     * Empty in this stub, while Create Addition's tick updates the connector.
     */
    public void tick() { }

    public void connect(int index, AbstractConnectorBlockEntity other, int otherIndex, WireType type) {
        localNodes[index] = new LocalNode(other.getPos(), otherIndex, type);
        other.localNodes[otherIndex] = new LocalNode(getPos(), index, type);
    }

    public int getNodeCount() { return localNodes.length; }
    public LocalNode getLocalNode(int index) { return localNodes[index]; }
    public BlockPos getPos() { return getBlockPos(); }
    public Vec3 getNodeOffset(int index) { return new Vec3(0.0D, 0.3D, 0.0D); }

    public void removeNode(int index, boolean dropWire) {
        // Only logs here, where Create Addition drops the wire as an item.
        if (dropWire)
            LogUtils.getLogger().info("dropped a {} wire at {}", localNodes[index].getType(), getPos());
        localNodes[index] = null;
    }

    public IWireNode getWireNode(int index) {
        return hasConnection(index) && getLevel().getBlockEntity(getNodePos(index)) instanceof IWireNode node ? node : null;
    }
}
