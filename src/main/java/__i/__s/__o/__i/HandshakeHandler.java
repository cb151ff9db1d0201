/*
 * Server-side handler for the opening handshake packet: it moves the connection into the requested
 * state and replaces itself with a login handler for later packets.
 */
package __i.__s.__o.__i;

import app.core.text.Component;

import game.core.client.network.NetworkManager;
import net.minecraft.network.handshake.INetHandlerHandshakeServer;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.NetHandlerLoginServer;

public class HandshakeHandler implements INetHandlerHandshakeServer
{
	private final MinecraftServer server;
	private final NetworkManager networkManager;
	
	public HandshakeHandler(MinecraftServer server, NetworkManager networkManager) {
		this.server = server;
		this.networkManager = networkManager;
	}

	@Override
	public void processHandshake(C00Handshake packetIn)
	{
		// State goes first, then the handler; the new login handler shares this server and
		// connection.
		networkManager.setConnectionState(packetIn.getRequestedState());
		networkManager.setNetHandler(new NetHandlerLoginServer(server, networkManager));
	}

	public void onDisconnect(Component reason)
	{
	}
}
