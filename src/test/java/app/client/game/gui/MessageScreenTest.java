/*
 * Opens a MessageScreen in a started client and shows that only its single button closes it.
 * Escape, key code 1, leaves the screen up. A click and release at the centre x and height 145
 * clears currentScreen after a tick.
 */
package app.client.game.gui;

import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The message screen: keys are ignored; its one button closes it. */
class MessageScreenTest {
    @TempDir
    File dir;

    /**
     * Unregisters every module of Client.instance from EventManager after each test, so
     * registrations from one start do not carry into the next test.
     */
    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    @Test
    void onlyItsButtonClosesIt() {
        GameClient game = Main.start(dir, false);
        MessageScreen screen = new MessageScreen("Title", "Message");
        game.displayGuiScreen(screen);
        assertEquals(1, screen.buttonList.size());
        game.keyPressed(1);
        game.runTick();
        assertSame(screen, game.currentScreen, "escape is ignored");
        int x = screen.width / 2;
        // Clicks at the horizontal centre at height 145, where the single button is expected.
        game.mouseClicked(x, 145, 0);
        game.mouseReleased(x, 145, 0);
        game.runTick();
        assertNull(game.currentScreen);
    }
}
