/*
 * Tests the language list and its two buttons by clicking at screen coordinates on a real client
 * started in a temporary folder. openLanguages must run first in each test, because it sets the
 * game field that click and the assertions use. click presses, releases and runs one tick so the
 * screen can react. Each choice is checked in the language manager, on the button labels and in
 * options.txt, which the client writes at once.
 */
package app.game.client.gui;

import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.base.client.gui.OptionsScreen;
import game.core.client.GameClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

/** The language screen, opened from the options screen; its list rows are 18 high from y 36 (de_DE, en_US). */
class LanguageScreenTest {
    @TempDir
    File dir;
    private GameClient game;

    /**
     * Unregisters every module from the event bus after each test. The first test also calls this
     * before starting the client a second time.
     */
    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    private GameClient openLanguages() {
        game = Main.start(dir, false);
        game.displayGuiScreen(new OptionsScreen(null, game.gameSettings));
        // Clicks the centre of the button at height / 6 + 80 on the options screen, which must
        // open the language screen.
        click(game.currentScreen.width / 2, game.currentScreen.height / 6 + 80);
        assertInstanceOf(GuiLanguageOptions.class, game.currentScreen);
        return game;
    }

    private void click(int x, int y) {
        game.mouseClicked(x, y, 0);
        game.mouseReleased(x, y, 0);
        game.runTick();
    }

    /**
     * Reads the saved options file that the client writes into the temporary folder.
     */
    private String options() throws Exception {
        return Files.readString(new File(dir, "options.txt").toPath());
    }

    @Test
    void theChosenLanguageIsUsedSavedAndReadOnTheNextStart() throws Exception {
        openLanguages();
        int middle = game.currentScreen.width / 2;
        assertEquals("en_US", game.getLanguageManager().getCurrentLanguageInfo().getCode());
        // 36 + 18 * 2 + 5 = 77 lies below the two rows, which span 36 to 72, so nothing is chosen.
        click(middle, 36 + 18 * 2 + 5);
        // A click 120 to the right of the centre, at the first row's height, misses the list.
        click(middle + 120, 36 + 5);
        assertEquals("en_US", game.getLanguageManager().getCurrentLanguageInfo().getCode(), "below the rows or beside the list");
        // y 41 falls inside the first row, de_DE.
        click(middle, 36 + 5);
        assertEquals("de_DE", game.getLanguageManager().getCurrentLanguageInfo().getCode());
        assertTrue(options().contains("lang:de_DE"));
        stop();
        // A new start in the same folder reads the saved lang entry back.
        game = Main.start(dir, false);
        assertEquals("de_DE", game.getLanguageManager().getCurrentLanguageInfo().getCode());
    }

    @Test
    void theOptionsShowWordsWhichAnotherLanguageChanges() {
        openLanguages();
        int w = game.currentScreen.width, h = game.currentScreen.height;
        assertEquals("Done", game.currentScreen.buttonList.get(1).displayString);
        click(w / 2, 36 + 5);
        assertEquals("Unicode erzwingen: AUS", game.currentScreen.buttonList.get(0).displayString);
        assertEquals("Fertig", game.currentScreen.buttonList.get(1).displayString);
        // Clicks the Done button. Back on the options screen, the third button's label is in
        // German.
        click(w / 2 + 10, h - 38 + 5);
        assertEquals("Sichtfeld: 70", game.currentScreen.buttonList.get(2).displayString);
    }

    @Test
    void theUnicodeButtonTurnsTheForcedFontOnAndOffAndDoneGoesBack() throws Exception {
        openLanguages();
        int w = game.currentScreen.width, h = game.currentScreen.height;
        // Clicks five pixels inside the button whose left edge is 155 left of the centre, on the
        // bottom row at h - 38.
        click(w / 2 - 155 + 5, h - 38 + 5);
        assertTrue(game.gameSettings.forceUnicodeFont);
        assertTrue(game.fontRenderer.unicodeFlag);
        assertTrue(options().contains("forceUnicodeFont:true"));
        // A second click turns the forced font off again.
        click(w / 2 - 155 + 5, h - 38 + 5);
        assertFalse(game.fontRenderer.unicodeFlag);
        click(w / 2 + 10, h - 38 + 5);
        assertInstanceOf(OptionsScreen.class, game.currentScreen);
    }
}
