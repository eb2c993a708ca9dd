package com.mrh0.createaddition.energy;

import net.minecraft.core.*;

/** Stand-in for Create Addition's LocalNode. */
public record LocalNode(BlockPos getPos, int getOtherIndex, WireType getType) { }
