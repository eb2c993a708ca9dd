package com.mrh0.createaddition.energy;

/** Stand-in for Create Addition's WireType. */
public enum WireType { COPPER }
