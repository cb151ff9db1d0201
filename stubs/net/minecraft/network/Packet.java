// Stand-in for the game's network packet type: what the connection hands between the client and the built-in server.
package net.minecraft.network;

/**
 * Declares no read, write or process methods.
 */
public interface Packet {
}
