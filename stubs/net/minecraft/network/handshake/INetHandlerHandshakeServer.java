// Stand-in for the game's server-side handler of a new connection's first packet, the handshake.
package net.minecraft.network.handshake;

import net.minecraft.network.handshake.client.C00Handshake;

public interface INetHandlerHandshakeServer {
    void processHandshake(C00Handshake packetIn);
}
