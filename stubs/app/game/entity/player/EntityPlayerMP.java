// Stand-in for the server's view of a connected player: its name and profile, and the connection that the
// server's packets go down to the client; it is the sender of the commands that its player types.
package app.game.entity.player;

import com.mojang.authlib.GameProfile;
import game.common.entity.player.PlayerSender;
import game.core.client.network.NetworkManager;
import net.minecraft.network.Packet;

public class EntityPlayerMP extends PlayerSender {
    public final Connection playerConnection;

    private static int nextEntityId = 1;
    private final GameProfile profile;
    /** The server's id for the player (the clients show it under this id). */
    public final int entityId = nextEntityId++;

    public EntityPlayerMP(NetworkManager client) {
        super(client);
        this.playerConnection = new Connection(client);
        this.profile = new GameProfile(java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + client.getProfileName()).getBytes()), client.getProfileName());
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    @Override
    public String getName() {
        return playerConnection.client.getProfileName();
    }

    /** The server's end of the connection: what it sends, the client receives. */
    public static class Connection {
        public final NetworkManager client;

        Connection(NetworkManager client) {
            this.client = client;
        }

        public void sendPacket(Packet packet) {
            client.receivePacket(packet);
        }
    }
}
