// Stand-in for the game's server-side login handler: it accepts the connection's player, which
// moves the connection to the play state.
package net.minecraft.server.network;

import game.core.client.network.NetworkManager;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.server.MinecraftServer;

public class NetHandlerLoginServer {
    private final MinecraftServer server;
    private final NetworkManager networkManager;

    public NetHandlerLoginServer(MinecraftServer server, NetworkManager networkManager) {
        this.server = server;
        this.networkManager = networkManager;
    }

    /**
     * Skips the game's ban and whitelist checks and login reply.
     */
    public void tryAcceptPlayer() {
        networkManager.setConnectionState(EnumConnectionState.PLAY);
        networkManager.setNetHandler(server);
    }
}
