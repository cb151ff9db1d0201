package mod.game.command;

import client.main.Main;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

/** The built-in server's command manager: the standard commands, and the echo of a command to the operators and the log. */
class ServerCommandManagerTest {
    @TempDir
    File dir;

    @Test
    void aCommandIsEchoedToTheLogAndAnsweredToItsSenderOnly() {
        GameClient game = Main.start(dir, false);
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        game.chatOut = new PrintStream(chat, true);
        assertInstanceOf(ServerCommandManager.class, game.server.getCommandManager());
        new NetworkManager(game.server, "Guest");

        game.type("/time set day");
        game.runTick();
        String owner = GameClient.player.connection.getProfileName();
        assertEquals("commands.time.success set day" + System.lineSeparator(), chat.toString(), "the guest is no operator: no echo");
        assertEquals("chat.type.admin " + owner + " commands.time.success set day", game.server.log.get(0));

        GameClient.world.getGameRules().setOrCreateGameRule("logAdminCommands", "false");
        GameClient.world.getGameRules().setOrCreateGameRule("sendCommandFeedback", "false");
        game.type("/weather clear");
        game.runTick();
        assertEquals(1, game.server.log.size());
        assertEquals("commands.time.success set day" + System.lineSeparator(), chat.toString());

        game.type("/op Guest");
        game.type("/publish");
        game.runTick();
        game.runTick();
        assertTrue(chat.toString().contains("Unknown command: /op Guest"), "an integrated server has no op");
        assertFalse(chat.toString().contains("/publish"));
    }
}
