// Stand-in for the server's list of connected players: sends a packet to each of them.
package net.minecraft.server.management;

import app.game.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    public void add(EntityPlayerMP player) {
        players.add(player);
    }

    /** The connected players. */
    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    public void sendPacketToAllPlayers(Packet packet) {
        for (EntityPlayerMP player : players) {
            player.playerConnection.sendPacket(packet);
        }
    }
}
