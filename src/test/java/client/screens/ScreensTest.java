/*
 * Runs the client in its window and checks its screens by what a user's actions leave behind: the
 * current screen's class, module states, notifications, the gui.txt layout file and pixels read
 * back from the game's framebuffer. Unlike startInWindow, start keeps whatever screen the client
 * opens at startup, so the title screen can be tested. Input goes through game.mouseClicked,
 * mouseReleased and keyPressed, and frames runs real time between them. After each test every
 * module is unregistered from EventManager, and the base class closes the window.
 */
package client.screens;

import client.main.WindowTestBase;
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
import com.sun.net.httpserver.HttpServer;
import game.core.client.render.RemoteData;
import game.core.util.ResourceLocation;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/**
 * The client's screens, driven through the window as a user would: keys, pointer moves, clicks.
 * The click GUI's MISC panel header is at x 585..685, y 90..110 (scale 1), its first row below it.
 */
class ScreensTest extends WindowTestBase {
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

    /**
     * A frame runs after both the press and the release, so the screen handles them in separate
     * frames.
     */
    private void click(int x, int y, int button) throws InterruptedException {
        game.mouseClicked(x, y, button);
        frames(1);
        game.mouseReleased(x, y, button);
        frames(1);
    }

    private void openGui() {
        game.displayGuiScreen(null);
        // Right shift with no screen open is expected to open the click GUI.
        game.keyPressed(Keyboard.KEY_RSHIFT);
        assertInstanceOf(BlurParticleScreen.class, game.currentScreen);
    }

    /** The frame's pixel at (x, y) from the top left, as RGB. */
    private int pixel(int x, int y) {
        // Binding the game's framebuffer makes glReadPixels read what the game drew. y is flipped
        // because GL counts rows from the bottom: y 0 at the top becomes row displayHeight − 1.
        // The bytes are packed as 0xRRGGBB, and & 255 removes the sign the byte carries.
        game.getFramebuffer().bindFramebuffer(false);
        ByteBuffer rgb = BufferUtils.createByteBuffer(4);
        GL11.glReadPixels(x, game.displayHeight - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    /** Whether a pixel down the middle crosses the horizon between sky and ground as a blend of the two. */
    private boolean horizonBlurred() {
        // Scans rows 250 to 299 at x 427. A pixel counts when its red is at most 121 and its blue
        // lies strictly between 125 and 245, and a single such pixel is enough.
        for (int y = 250; y < 300; y++) {
            int c = pixel(427, y);
            if ((c >> 16) <= 121 && (c & 255) > 125 && (c & 255) < 245) {
                return true;
            }
        }
        return false;
    }

    private String layout() throws IOException {
        // The file holds one line per panel of the form NAME:x:y:flag, and the tests search it as
        // text.
        return Files.readString(new File(dir, "gui.txt").toPath());
    }

    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    @Test
    void titleScreenAtStartOpensTheServerList() throws Exception {
        start(null);
        assertInstanceOf(PowerMainMenu.class, game.currentScreen);
        // The pointer is set over the button and a frame is run before the click, so the screen
        // has seen it there.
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
        // Clicking MISC's header sets its flag to true, and 60 frames give the GUI's animation
        // time to run before the row below is clicked.
        click(635, 100, 0);
        frames(60);
        assertTrue(layout().contains("MISC:585:90:true"));
        // A left click on the first row turns Commands off, adds one notification and plays the
        // click sound on the player.
        click(620, 118, 0);
        assertFalse(commands.isEnabled());
        assertEquals(1, Client.instance.notifications.size());
        assertEquals("random.click", GameClient.player.lastSound);
    }

    @Test
    void sliderDragSetsTheSetting() throws Exception {
        // The setting is removed from the static Setting.settings in finally, so it doesn't carry
        // over into later tests.
        Setting<Double> range = new Setting<Double>("Commands_Range", 1.0D, 0.0D, 10.0D, 0.5D);
        try {
            start(null);
            openGui();
            click(635, 100, 0);
            frames(60);
            // A right click on the Commands row brings up its settings. The press at x 634, 48
            // past 586, is held for two frames and is expected to leave Commands_Range at 5.0 on
            // its 0 to 10 range in 0.5 steps.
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
        // Pressing the header and moving 300 left and 100 down before the release drags MISC from
        // (585, 90) to (285, 190). The release saves it with the flag false.
        game.mouseClicked(635, 100, 0);
        game.mouseX = 335;
        game.mouseY = 200;
        frames(1);
        game.mouseReleased(335, 200, 0);
        assertTrue(layout().contains("MISC:285:190:false"));
        game.closeWindow();
        // After a restart the saved position is read back: a click at the header's new place,
        // (335, 200), flips the flag to true.
        start(null);
        openGui();
        click(335, 200, 0);
        assertTrue(layout().contains("MISC:285:190:true"));
    }

    @Test
    void layoutLinesThatDontParseAreSkipped() throws Exception {
        // Only the last of the four lines parses: too few fields, a non-number and an unknown
        // panel name are all skipped. MISC therefore comes up at (300, 200), and COMBAT, absent
        // from the file, is written at (10, 90).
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
        // With Commands and ArrayList on, ArrayList's entry comes first. Giving Commands the
        // suffix 'long' widens its entry enough to move it to the top.
        Client.instance.getModule("Commands").setSuffix("long");
        assertEquals("Commands", hud.getShown().get(0).getName());
    }

    @Test
    void clickGuiBlursTheWorldBehindItUntilItCloses() throws Exception {
        start(null);
        game.displayGuiScreen(null);
        frames(2);
        // The horizon test is false with no screen, true while the click GUI is open, and false
        // again once it is closed. A red component under 60 at either side-menu point shows the
        // menu's item being drawn.
        assertFalse(horizonBlurred());
        openGui();
        frames(2);
        assertTrue(horizonBlurred());
        assertTrue((pixel(30, 420) >> 16) < 60 || (pixel(18, 420) >> 16) < 60, "the side menu's item");
        game.displayGuiScreen(null);
        frames(2);
        assertFalse(horizonBlurred());
    }

    @Test
    void titleScreenSlideOutMenuOpensAtTheLeftEdgeAndItsItemOpensItsScreen() throws Exception {
        start(null);
        game.mouseX = 400;
        game.mouseY = 400;
        // Twenty frames with the pointer in the middle leave the slide-out menu shut, so (60, 220)
        // does nothing. Twenty frames at the left edge then open it, bringing blue at (100, 120)
        // under 150. After that, one frame hovering its item at (60, 220), with no click, opens
        // the server list.
        frames(20);
        game.mouseX = 60;
        game.mouseY = 220;
        frames(2);
        assertInstanceOf(PowerMainMenu.class, game.currentScreen, "the menu is shut");
        game.mouseX = 5;
        game.mouseY = 100;
        frames(20);
        assertTrue((pixel(100, 120) & 255) < 150, "the open menu over the sky");
        game.mouseX = 60;
        game.mouseY = 220;
        frames(1);
        assertInstanceOf(ServerListScreen.class, game.currentScreen);
    }

    @Test
    void titleScreenDrawsTheWallpaperThatTheRemoteDataNames() throws Exception {
        // A local HTTP server on a free port serves a description whose TP[...] names the
        // wallpaper's URL, and an 8 × 8 red PNG at that URL. The client.remoteData property points
        // the client at the description.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = red.getGraphics();
        graphics.setColor(Color.RED);
        graphics.fillRect(0, 0, 8, 8);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        serve(server, "/remote", ("x TP[" + base + "/wall.png] y").getBytes(StandardCharsets.UTF_8));
        serve(server, "/wall.png", png.toByteArray());
        server.start();
        System.setProperty("client.remoteData", base + "/remote");
        try {
            start(null);
            // Waits up to 100 × 20 ms, two seconds, for the downloaded image to appear in the
            // texture under that ResourceLocation.
            for (int i = 0; i < 100 && ((game.core.client.render.ThreadDownloadImageData) game.getTextureManager().getTexture(new ResourceLocation("bingWallPaper/wall"))).getImage() == null; i++) {
                Thread.sleep(20);
            }
            frames(1);
            // A pure red pixel at (700, 20) means the downloaded wallpaper was drawn there.
            assertEquals(0xFF0000, pixel(700, 20));
        } finally {
            // The property is cleared and the server stopped before RemoteData.fetch is called
            // once more.
            System.clearProperty("client.remoteData");
            server.stop(0);
            RemoteData.fetch();
        }
    }

    private static void serve(HttpServer server, String path, byte[] body) {
        // Every request gets status 200 and the fixed body with its exact length, and closing the
        // exchange ends the response.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
