// Stand-in for the game's handshake packet: the first a client sends, naming the state it asks for.
package net.minecraft.network.handshake.client;

import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.Packet;

/**
 * Keeps only the state, unlike the game's handshake.
 */
public class C00Handshake implements Packet {
    private final EnumConnectionState requestedState;

    public C00Handshake(EnumConnectionState requestedState) {
        this.requestedState = requestedState;
    }

    public EnumConnectionState getRequestedState() {
        return requestedState;
    }
}
