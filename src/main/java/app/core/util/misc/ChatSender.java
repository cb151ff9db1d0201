/*
 * Three static helpers reach the game through the client field from GameAccess: one shows text
 * only locally, one sends a raw chat packet, and one goes through the player's own chat-sending
 * method.
 */
package app.core.util.misc;

import app.core.util.GameAccess;
import app.core.text.TextComponent;
import net.minecraft.network.play.client.C01PacketChatMessage;

public class ChatSender
        implements GameAccess {
    public static void sendRaw(String msg) {

        client.player
                .displayMessage(new TextComponent(msg));
    }

    public static void sendChat(String msg) {

        client.player.connection.sendPacket(new C01PacketChatMessage(msg));
    }

    public static void sendCommand(String msg) {

        client.player.sendChatMessage(msg);
    }
}
