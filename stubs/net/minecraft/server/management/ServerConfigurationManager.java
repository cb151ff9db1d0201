// Stand-in for the server's list of connected players: sends a packet to each of them. The first to
// join owns the server and is an operator (may send commands).
package net.minecraft.server.management;

import app.game.entity.player.EntityPlayerMP;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.Packet;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    private final java.util.Set<String> operators = new java.util.HashSet<>();

    public void add(EntityPlayerMP player) {
        if (players.isEmpty()) {
            operators.add(player.getName());
        }
        players.add(player);
    }

    /**
     * Here only the first player added, matched by name, may send commands; the game's class
     * checks its operator list.
     */
    public boolean canSendCommands(GameProfile profile) {
        return operators.contains(profile.getName());
    }

    /** The connected player of that connection, or null. */
    public EntityPlayerMP getPlayer(game.core.client.network.NetworkManager connection) {
        for (EntityPlayerMP player : players) {
            if (player.playerConnection.client == connection) {
                return player;
            }
        }
        return null;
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
