// Stand-in for the game's client status packet: the client asks the server for its stats (or to respawn).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet {
    /**
     * Lacks the game's inventory achievement state.
     */
    public enum EnumState { PERFORM_RESPAWN, REQUEST_STATS }

    public final EnumState state;

    public C16PacketClientStatus(EnumState state) {
        this.state = state;
    }
}
