// Stand-in for the game's spectate packet: a spectating player asks to be taken to the player with that id.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

import java.util.UUID;

public class C18PacketSpectate implements Packet {
    public final UUID id;

    public C18PacketSpectate(UUID id) {
        this.id = id;
    }
}
