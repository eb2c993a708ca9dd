package com.mrh0.createaddition.energy;

import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

/** Stand-in for Create Addition's IWireNode. */
public interface IWireNode {
    int getNodeCount();

    LocalNode getLocalNode(int index);

    int getMaxWireLength();

    BlockPos getPos();

    Vec3 getNodeOffset(int index);

    void removeNode(int index, boolean dropWire);

    IWireNode getWireNode(int index);

    default LocalNode getConnectionTo(BlockPos pos) {
        return IntStream.range(0, getNodeCount()).filter(i -> pos.equals(getNodePos(i))).mapToObj(this::getLocalNode).findFirst().orElse(null);
    }

    default void removeNode(LocalNode node, boolean dropWire) {
        IntStream.range(0, getNodeCount()).filter(i -> getLocalNode(i) == node).forEach(i -> removeNode(i, dropWire));
    }

    default boolean hasConnection(int index) { return getLocalNode(index) != null; }
    default BlockPos getNodePos(int index) { return hasConnection(index) ? getLocalNode(index).getPos() : null; }
    default WireType getNodeType(int index) { return hasConnection(index) ? getLocalNode(index).getType() : null; }
    default int getOtherNodeIndex(int index) { return hasConnection(index) ? getLocalNode(index).getOtherIndex() : -1; }
}
