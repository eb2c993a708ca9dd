package com.mrh0.createaddition.blocks.connector;

import com.mrh0.createaddition.blocks.connector.base.*;

import net.minecraft.core.*;

/** Stand-in for Create Addition's SmallConnectorBlockEntity. */
public class SmallConnectorBlockEntity extends AbstractConnectorBlockEntity {
    public SmallConnectorBlockEntity(BlockPos pos) { super(pos); }
    /**
     * Fixed at 16 here; Create Addition reads this limit from its config.
     */
    public int getMaxWireLength() { return 16; }
}
