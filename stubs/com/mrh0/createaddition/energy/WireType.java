package com.mrh0.createaddition.energy;

/** Stand-in for Create Addition's wire kinds. */
public enum WireType {
    COPPER
}
