// Stand-in for the game's server-to-client chat packet: a line the server shows in the player's chat.
package net.minecraft.network.play.server;

import app.core.text.TextComponent;
import net.minecraft.network.Packet;

public class S02PacketChat implements Packet {
    /**
     * Keeps no chat type byte, unlike the game's packet.
     */
    private final TextComponent chatComponent;

    public S02PacketChat(TextComponent chatComponent) {
        this.chatComponent = chatComponent;
    }

    public TextComponent getChatComponent() {
        return chatComponent;
    }
}
