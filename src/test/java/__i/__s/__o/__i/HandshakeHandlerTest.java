/*
 * Checks connection states. The game's own player ends up in the play state with the built-in
 * server as its handler. A new connection starts with a HandshakeHandler, and after a handshake
 * asking for any state it is given a login handler.
 */
package __i.__s.__o.__i;

import client.main.Main;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import net.minecraft.network.EnumConnectionState;
import net.minecraft.network.handshake.client.C00Handshake;
import net.minecraft.server.network.NetHandlerLoginServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class HandshakeHandlerTest {
    @TempDir
    File dir;

    @Test
    void theGamesHandshakeLeadsThroughLoginToPlayAndAnyAskedStateGetsALoginHandler() {
        GameClient game = Main.start(dir, false);
        NetworkManager connection = GameClient.player.connection;
        assertEquals(EnumConnectionState.PLAY, connection.getConnectionState());
        assertSame(game.server, connection.getNetHandler());

        NetworkManager other = new NetworkManager(game.server, "Alex");
        assertTrue(other.getNetHandler() instanceof HandshakeHandler);
        // Even a handshake asking for the status state is answered with a login handler, while the
        // recorded state is the one asked for.
        other.sendPacket(new C00Handshake(EnumConnectionState.STATUS));
        assertEquals(EnumConnectionState.STATUS, other.getConnectionState());
        assertTrue(other.getNetHandler() instanceof NetHandlerLoginServer);
    }
}
