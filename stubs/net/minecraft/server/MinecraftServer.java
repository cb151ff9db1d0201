// Stand-in for the game's built-in server: it takes the packets that the client's connection sends,
// answers chat (a line is broadcast as "<name> line"; a "/" command it does not know is refused)
// and keeps the position that the client last reported.
package net.minecraft.server;

import app.core.text.TextComponent;
import game.core.client.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.server.S02PacketChat;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private static MinecraftServer server;
    private final List<NetworkManager> clients = new ArrayList<>();
    private final List<Packet> received = new ArrayList<>();

    public MinecraftServer() {
        server = this;
    }

    public static MinecraftServer getServer() {
        return server;
    }

    public synchronized void addClient(NetworkManager connection) {
        clients.add(connection);
    }

    /** Every packet that reached the server, in order. */
    public synchronized List<Packet> getReceivedPackets() {
        return new ArrayList<>(received);
    }

    public synchronized void processPacket(NetworkManager from, Packet packet) {
        received.add(packet);
        if (packet instanceof C01PacketChatMessage) {
            String message = ((C01PacketChatMessage) packet).getMessage();
            if (message.startsWith("/")) {
                from.receivePacket(new S02PacketChat(new TextComponent("§cUnknown command: " + message)));
            } else {
                for (NetworkManager client : clients) {
                    client.receivePacket(new S02PacketChat(new TextComponent("<" + from.getProfileName() + "> " + message)));
                }
            }
        }
    }
}
