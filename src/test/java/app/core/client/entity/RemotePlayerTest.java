/*
 * Joins a second NetworkManager named Guest to the built-in server and follows the RemotePlayer
 * that the client's net handler creates for it. The first test checks the player is loaded with
 * its name, tab entry and default skin. It then sends a position 3 blocks along x and watches the
 * player close a third of the gap each tick until it arrives. The second test starts at yaw 170
 * and sets a target of -170 over 2 steps, so one tick ends at 180.
 */
package app.core.client.entity;

import client.main.Main;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import net.minecraft.network.play.client.C03PacketPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** Another player on the built-in server: shown in the world as a RemotePlayer, moved as the server tells. */
class RemotePlayerTest {
    @TempDir
    File dir;

    @Test
    void anotherPlayerIsShownWithItsTabEntryAndGlidesToWhereItMoved() {
        GameClient game = Main.start(dir, false);
        NetworkManager guest = new NetworkManager(game.server, "Guest");
        game.server.join(guest, 3.5D, 4.0D, 3.5D);
        // Guest is the only other player, so the first value is the one for Guest.
        RemotePlayer other = GameClient.getNetHandler().otherPlayers.values().iterator().next();
        assertTrue(GameClient.world.loadedEntityList.contains(other));
        assertEquals("Guest", other.getPlayerName());
        assertTrue(other.hasPlayerInfo(), "its tab list entry");
        assertSame(app.core.client.resources.DefaultSkins.getDefaultSkin(other.getUniqueID()), other.getLocationSkin());
        assertFalse(other.isSpectator());

        // From x 3.5 to 6.5 is 3 blocks, covered at 1 per tick over three ticks.
        C03PacketPlayer move = new C03PacketPlayer.C04PacketPlayerPosition(6.5D, 4.0D, 3.5D, true);
        guest.sendPacket(move);
        game.runTick();
        assertEquals(4.5D, other.posX, 1.0E-6, "a third of the way each tick");
        game.runTick();
        game.runTick();
        assertEquals(6.5D, other.posX, 1.0E-6);
        game.runTick();
        assertEquals(6.5D, other.posX, 1.0E-6, "there it stays");
    }

    @Test
    void theTurnTakesTheShortWayRound() {
        GameClient game = Main.start(dir, false);
        NetworkManager guest = new NetworkManager(game.server, "Guest");
        game.server.join(guest, 3.5D, 4.0D, 3.5D);
        RemotePlayer other = GameClient.getNetHandler().otherPlayers.values().iterator().next();
        other.rotationYaw = 170.0F;
        // From 170 to -170 is 20 degrees the short way round; with 2 steps one tick covers 10,
        // giving 180.
        other.setPositionAndRotation2(other.posX, other.posY, other.posZ, -170.0F, 0.0F, 2, false);
        game.runTick();
        assertEquals(180.0F, other.rotationYaw, 1.0E-4F);
    }
}
