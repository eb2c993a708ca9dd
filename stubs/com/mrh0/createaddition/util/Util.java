package com.mrh0.createaddition.util;

import com.mrh0.createaddition.energy.WireType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Create Addition's helpers: a spool is bound to a node through its "pos", "node" and "type" data. */
public final class Util {
    private Util() {
    }

    public static Triple<BlockPos, Integer, WireType> getWireNodeOfSpools(ItemStack[] stacks) {
        for (ItemStack stack : stacks) {
            if (stack.tag.get("pos") instanceof BlockPos pos && stack.tag.get("node") instanceof Integer node && stack.tag.get("type") instanceof WireType type)
                return new Triple<>(pos, node, type);
        }
        return null;
    }

    public static class Triple<A, B, C> {
        public final A a;
        public final B b;
        public final C c;

        public Triple(A a, B b, C c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
