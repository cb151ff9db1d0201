// Stand-in for the game's custom payload packet: data on a named channel (the trade list is "MC|TrList").
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

public class S3FPacketCustomPayload implements Packet {
    public final String channel;
    public final PacketBuffer data;

    public S3FPacketCustomPayload(String channel, PacketBuffer data) {
        this.channel = channel;
        this.data = data;
    }
}
