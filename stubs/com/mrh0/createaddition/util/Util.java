package com.mrh0.createaddition.util;

import com.mrh0.createaddition.energy.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

/** Stand-in for Create Addition's Util. */
public final class Util {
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
