package com.mrh0.createaddition.event;

/** Stand-in for Create Addition's ClientEventHandler. */
public final class ClientEventHandler {
    public static boolean clientRenderHeldWire;
}
