/*
 * Opens the inventory with the inventory key and clicks its stats button at (470, 335). The
 * statistics screen must open, and its Done button must restore the same inventory screen object.
 */
package game.core.client.gui.inventory;

import client.main.Main;
import game.core.client.GameClient;
import game.core.client.gui.stats.StatsGui;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The inventory's stats button (below the window's right half; the screen is 854 by 480) opens the statistics screen. */
class StatsScreenTest {
    @TempDir
    File dir;

    @Test
    void theInventorysStatsButtonOpensTheStatisticsScreenWhichGoesBack() throws Exception {
        GameClient game = Main.start(dir, false);
        game.keyPressed(Keyboard.KEY_E);
        Object inventory = assertInstanceOf(CraftingGui.class, game.currentScreen);
        game.mouseClicked(470, 335, 0);
        assertInstanceOf(StatsGui.class, game.currentScreen);
        // Done is clicked at the horizontal centre, 20 px above the bottom edge.
        game.mouseClicked(427, 460, 0);
        assertSame(inventory, game.currentScreen, "Done goes back to the inventory");
    }
}
