// Stand-in for the game's client-to-server chat packet: one line typed in the chat box.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message.length() > 100 ? message.substring(0, 100) : message;
    }

    public String getMessage() {
        return message;
    }
}
