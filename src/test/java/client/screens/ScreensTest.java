package client.screens;

import client.core.Setting;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.base.client.gui.PowerMainMenu;
import game.base.client.gui.ServerListScreen;
import game.core.client.GameClient;
import mod.core.gui.clickgui.BlurParticleScreen;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * The client's screens, driven through the window as a user would: keys, pointer moves, clicks.
 * The click GUI's MISC panel header is at x 585..685, y 90..110 (scale 1), its first row below it.
 */
class ScreensTest {
    @TempDir
    File dir;
    private GameClient game;

    private GameClient start(String config) throws IOException {
        if (config != null) {
            Files.writeString(new File(dir, "client.properties").toPath(), config);
        }
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        return game;
    }

    /** Frames at about 50 a second, so the GUI's animations run. */
    private void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            game.runTick();
            game.runFrame();
            Thread.sleep(20);
        }
    }

    private void click(int x, int y, int button) throws InterruptedException {
        game.mouseClicked(x, y, button);
        frames(1);
        game.mouseReleased(x, y, button);
        frames(1);
    }

    private void openGui() {
        game.displayGuiScreen(null);
        game.keyPressed(Keyboard.KEY_RSHIFT);
        assertInstanceOf(BlurParticleScreen.class, game.currentScreen);
    }

    private String layout() throws IOException {
        return Files.readString(new File(dir, "gui.txt").toPath());
    }

    @AfterEach
    void stop() {
        if (game != null) {
            game.closeWindow();
        }
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    @Test
    void titleScreenAtStartOpensTheServerList() throws Exception {
        start(null);
        assertInstanceOf(PowerMainMenu.class, game.currentScreen);
        game.mouseX = 430;
        game.mouseY = 220;
        frames(1);
        click(430, 220, 0);
        assertInstanceOf(ServerListScreen.class, game.currentScreen);
    }

    @Test
    void clickGuiTogglesAModuleAndShowsANotification() throws Exception {
        start("Commands.enabled=true\n");
        Module commands = Client.instance.getModule("Commands");
        openGui();
        click(635, 100, 0);
        frames(60);
        assertTrue(layout().contains("MISC:585:90:true"));
        click(620, 118, 0);
        assertFalse(commands.isEnabled());
        assertEquals(1, Client.instance.notifications.size());
        assertEquals("random.click", GameClient.player.lastSound);
    }

    @Test
    void sliderDragSetsTheSetting() throws Exception {
        Setting<Double> range = new Setting<Double>("Commands_Range", 1.0D, 0.0D, 10.0D, 0.5D);
        try {
            start(null);
            openGui();
            click(635, 100, 0);
            frames(60);
            click(620, 118, 1);
            frames(60);
            game.mouseClicked(586 + 48, 133, 0);
            frames(2);
            game.mouseReleased(586 + 48, 133, 0);
            frames(1);
            assertEquals(5.0D, range.getValue());
        } finally {
            Setting.settings.remove(range);
        }
    }

    @Test
    void movedPanelIsSavedAndReadBackOnTheNextStart() throws Exception {
        start(null);
        openGui();
        game.mouseClicked(635, 100, 0);
        game.mouseX = 335;
        game.mouseY = 200;
        frames(1);
        game.mouseReleased(335, 200, 0);
        assertTrue(layout().contains("MISC:285:190:false"));
        game.closeWindow();
        start(null);
        openGui();
        click(335, 200, 0);
        assertTrue(layout().contains("MISC:285:190:true"));
    }

    @Test
    void layoutLinesThatDontParseAreSkipped() throws Exception {
        Files.writeString(new File(dir, "gui.txt").toPath(), "MISC:1\nMISC:x:5:true\nNOPE:1:2:true\nMISC:300:200:true\n");
        start(null);
        openGui();
        click(0, 0, 0);
        assertTrue(layout().contains("MISC:300:200:true"));
        assertTrue(layout().contains("COMBAT:10:90:false"));
    }

    @Test
    void moduleListPutsTheWidestNameAndSuffixFirst() throws Exception {
        start("Commands.enabled=true\nArrayList.enabled=true\n");
        __f.__s.__z.__t.__f.ArrayListHud hud = (__f.__s.__z.__t.__f.ArrayListHud) Client.instance.getModule("ArrayList");
        assertEquals("ArrayList", hud.getShown().get(0).getName());
        Client.instance.getModule("Commands").setSuffix("long");
        assertEquals("Commands", hud.getShown().get(0).getName());
    }
}
