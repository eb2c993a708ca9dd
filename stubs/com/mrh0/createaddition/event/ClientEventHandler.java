package com.mrh0.createaddition.event;

/** Stand-in for Create Addition's client events: whether the held wire is drawn. */
public final class ClientEventHandler {
    public static boolean clientRenderHeldWire;

    private ClientEventHandler() {
    }
}
