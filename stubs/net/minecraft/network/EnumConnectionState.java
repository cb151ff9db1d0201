// Stand-in for the game's connection states: which packets a connection takes at each stage.
package net.minecraft.network;

/**
 * Carries no ids or packet tables.
 */
public enum EnumConnectionState {
    HANDSHAKING, PLAY, STATUS, LOGIN
}
