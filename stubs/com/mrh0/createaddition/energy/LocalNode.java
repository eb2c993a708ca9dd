package com.mrh0.createaddition.energy;

import net.minecraft.core.BlockPos;

/** Stand-in for Create Addition's node end: where the other end is, its node index there and the wire. */
public class LocalNode {
    private final BlockPos pos;
    private final int otherIndex;
    private final WireType type;

    public LocalNode(BlockPos pos, int otherIndex, WireType type) {
        this.pos = pos;
        this.otherIndex = otherIndex;
        this.type = type;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getOtherIndex() {
        return otherIndex;
    }

    public WireType getType() {
        return type;
    }
}
