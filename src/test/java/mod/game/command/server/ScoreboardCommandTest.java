/*
 * Each test starts the client with its built-in server, types commands as the player and runs a
 * tick. It then checks the server's scoreboard directly, along with the chat text captured in a
 * byte stream. Messages arrive as translation keys followed by their arguments, so the asserts
 * search the chat for strings such as "commands.generic.num.tooSmall -1 0". Every check comes
 * after a runTick that follows the typing.
 */
package mod.game.command.server;

import app.game.scoreboard.ServerScoreboard;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

/** The scoreboard command, typed by the player, over the built-in server's scoreboard. */
class ScoreboardCommandTest {
    @TempDir
    File dir;
    GameClient game;
    ServerScoreboard board;
    /**
     * Holds every chat line of the test; a failing assert prints it as its message.
     */
    final ByteArrayOutputStream chat = new ByteArrayOutputStream();

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        board = game.server.getScoreboard();
        // Autoflush, so each message is in the byte stream by the time the test reads it.
        game.chatOut = new PrintStream(chat, true);
    }

    @Test
    void aHealthObjectiveShownInTheSidebarFollowsThePlayersHealthAfterAFall() {
        game.type("/scoreboard objectives add hp health Health");
        game.type("/scoreboard objectives setdisplay sidebar hp");
        // An unknown criterion: no objective "x" is made, and a wrongType message names the
        // criterion.
        game.type("/scoreboard objectives add x nosuch");
        game.runTick();
        // Slot 1 is the one the setdisplay sidebar command filled.
        assertSame(board.getObjective("hp"), board.getObjectiveInDisplaySlot(1));
        assertNull(board.getObjective("x"));
        assertTrue(chat.toString().contains("commands.scoreboard.objectives.add.wrongType nosuch"), chat.toString());

        LocalPlayer player = GameClient.player;
        // Lifts the player 9 blocks; the 60 ticks below give him time to fall and land.
        player.setPosition(player.posX, player.posY + 9.0D, player.posZ);
        for (int i = 0; i < 60; ++i) {
            game.runTick();
        }
        game.type("/scoreboard players list " + player.getName());
        game.runTick();
        // The list entry reads score, display name, objective name, so the hp score is expected at
        // 14 after the fall.
        assertTrue(chat.toString().contains("commands.scoreboard.players.list.player.entry 14 Health hp"), chat.toString());
    }

    @Test
    void scoresAreSetAddedAndTakenByHandOnlyInAnObjectiveThatIsNotReadOnly() {
        game.type("/scoreboard objectives add kills dummy");
        game.type("/scoreboard objectives add hp health");
        // 5, plus 3, minus 2 leaves 6. The add of -1 is refused with tooSmall, whose least amount
        // is 0, so the score stays 6.
        game.type("/scoreboard players set Steve kills 5");
        game.type("/scoreboard players add Steve kills 3");
        game.type("/scoreboard players remove Steve kills 2");
        game.type("/scoreboard players add Steve kills -1");
        // The health objective is read-only, so a score set by hand is refused; "deaths" was never
        // added, so it is not found.
        game.type("/scoreboard players set Steve hp 3");
        game.type("/scoreboard players set Steve deaths 1");
        game.runTick();
        assertEquals(6, board.getValueFromObjective("Steve", board.getObjective("kills")).getScorePoints());
        assertTrue(chat.toString().contains("commands.generic.num.tooSmall -1 0"), chat.toString());
        assertTrue(chat.toString().contains("commands.scoreboard.objectiveReadOnly hp"));
        assertTrue(chat.toString().contains("commands.scoreboard.objectiveNotFound deaths"));

        game.type("/scoreboard objectives remove kills");
        game.runTick();
        assertNull(board.getObjective("kills"));
        // Removing the objective drops every score held in it, leaving Steve with none.
        assertTrue(board.getObjectivesForEntity("Steve").isEmpty(), "its scores went with it");
    }
}
