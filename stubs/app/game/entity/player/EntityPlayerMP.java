// Stand-in for the server's view of a connected player: its name and the connection that the
// server's packets go down to the client.
package app.game.entity.player;

import game.core.client.network.NetworkManager;
import net.minecraft.network.Packet;

public class EntityPlayerMP {
    public final Connection playerConnection;

    public EntityPlayerMP(NetworkManager client) {
        this.playerConnection = new Connection(client);
    }

    public String getName() {
        return playerConnection.client.getProfileName();
    }

    /** The server's end of the connection: what it sends, the client receives. */
    public static class Connection {
        private final NetworkManager client;

        Connection(NetworkManager client) {
            this.client = client;
        }

        public void sendPacket(Packet packet) {
            client.receivePacket(packet);
        }
    }
}
