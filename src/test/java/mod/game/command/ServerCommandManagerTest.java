/*
 * Checks the built-in server's command manager. A command's answer must reach only its sender's
 * chat, while an admin echo goes to the server log, and gamerules can turn both off. An integrated
 * server answers op as unknown, and commands it cannot run answer notAvailable, whether typed or
 * run by a command block.
 */
package mod.game.command;

import client.game.init.Blocks;
import client.game.tileentity.CommandBlockTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.network.NetworkManager;
import game.core.util.BlockPos;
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
        // A second connection named Guest joins without being an operator. The owner's command is
        // therefore echoed only to the log, and the owner's chat shows just the answer.
        new NetworkManager(game.server, "Guest");

        game.type("/time set 1000");
        game.runTick();
        String owner = GameClient.player.connection.getProfileName();
        assertEquals("commands.time.set 1000" + System.lineSeparator(), chat.toString(), "the guest is no operator: no echo");
        assertEquals("chat.type.admin " + owner + " commands.time.set 1000", game.server.log.get(0));

        // With both rules off, the next command leaves the log at one entry and the chat
        // unchanged.
        GameClient.world.getGameRules().setOrCreateGameRule("logAdminCommands", "false");
        GameClient.world.getGameRules().setOrCreateGameRule("sendCommandFeedback", "false");
        game.type("/time add 10");
        game.runTick();
        assertEquals(1, game.server.log.size());
        assertEquals("commands.time.set 1000" + System.lineSeparator(), chat.toString());

        game.type("/op Guest");
        game.type("/publish");
        // Two ticks handle both queued commands. op comes back as unknown, while publish must not
        // be echoed by name at all.
        game.runTick();
        game.runTick();
        assertTrue(chat.toString().contains("Unknown command: /op Guest"), "an integrated server has no op");
        assertFalse(chat.toString().contains("/publish"));
    }

    @Test
    void aCommandThatDoesNoWorkHereAnswersThatItIsNotAvailable() {
        GameClient game = Main.start(dir, false);
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        game.chatOut = new PrintStream(chat, true);
        game.type("/summon Zombie");
        game.runTick();
        assertEquals("commands.generic.notAvailable summon" + System.lineSeparator(), chat.toString());
        assertTrue(game.server.log.isEmpty(), "no echo");

        BlockPos pos = new BlockPos(0, 4, 0);
        GameClient.world.setBlockState(pos, Blocks.COMMAND_BLOCK.getDefaultState());
        CommandBlockTileEntity tile = (CommandBlockTileEntity) GameClient.world.getTileEntity(pos);
        // A command block running an unavailable command counts no success and keeps the same
        // notAvailable key as its last output.
        tile.getSpawnerLogic().setCommand("/gamemode 1");
        GameClient.world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        GameClient.world.tick();
        assertEquals(0, tile.getSpawnerLogic().getSuccessCount());
        assertEquals("commands.generic.notAvailable gamemode", tile.getSpawnerLogic().getLastOutput());
    }
}
