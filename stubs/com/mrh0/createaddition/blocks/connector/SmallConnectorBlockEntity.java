package com.mrh0.createaddition.blocks.connector;

import com.mrh0.createaddition.blocks.connector.base.AbstractConnectorBlockEntity;

import net.minecraft.core.BlockPos;

/** Stand-in for Create Addition's small connector. */
public class SmallConnectorBlockEntity extends AbstractConnectorBlockEntity {
    public SmallConnectorBlockEntity(BlockPos pos) {
        super(pos);
    }

    @Override
    public int getMaxWireLength() {
        return 16;
    }
}
