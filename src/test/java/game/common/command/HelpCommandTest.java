/*
 * Types chat lines into a fresh client and returns all chat output as one string. chatOut is
 * pointed at an in-memory stream, and each line is typed and then followed by one tick. Messages
 * come out as translation keys followed by their space-separated arguments, so expectations
 * compare keys rather than translated text.
 */
package game.common.command;

import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class HelpCommandTest {
    @TempDir
    File dir;

    private String say(String... lines) {
        GameClient game = Main.start(dir, false);
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line is in the buffer before toString reads it.
        game.chatOut = new PrintStream(chat, true);
        for (String line : lines) {
            game.type(line);
            game.runTick();
        }
        return chat.toString();
    }

    @Test
    void helpListsThePageOfCommandsWithTheFooterForAPlayer() {
        // "/?" shows page 1 of 7: the header, seven usage keys and the footer. The trailing ""
        // makes the join end with a line separator, as the last printed line does.
        assertEquals(String.join(System.lineSeparator(), "commands.help.header 1 7", "commands.achievement.usage",
                "commands.blockdata.usage", "commands.clear.usage", "commands.clone.usage", "commands.debug.usage",
                "commands.defaultgamemode.usage", "commands.difficulty.usage", "commands.help.footer", ""), say("/?"));
    }

    @Test
    void aPageOutOfRangeIsARangeErrorAndACommandNameGivesItsUsage() {
        // Page 8 is above the 7 pages, so the range error names 8 and the maximum 7.
        String chat = say("/help 8", "/help help", "/help nope");
        assertTrue(chat.contains("commands.generic.num.tooBig 8 7"), chat);
        assertTrue(chat.contains("commands.generic.usage commands.help.usage"), chat);
        assertTrue(chat.contains("commands.generic.notFound"), chat);
    }
}
