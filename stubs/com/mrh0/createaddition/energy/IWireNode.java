package com.mrh0.createaddition.energy;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

/** Stand-in for Create Addition's IWireNode. */
public interface IWireNode {
    int getNodeCount();

    LocalNode getLocalNode(int index);

    int getMaxWireLength();

    BlockPos getPos();

    Vec3 getNodeOffset(int index);

    LocalNode getConnectionTo(BlockPos pos);

    void removeNode(LocalNode node, boolean dropWire);

    void removeNode(int index, boolean dropWire);

    boolean hasConnection(int index);

    IWireNode getWireNode(int index);

    BlockPos getNodePos(int index);

    WireType getNodeType(int index);

    int getOtherNodeIndex(int index);
}
