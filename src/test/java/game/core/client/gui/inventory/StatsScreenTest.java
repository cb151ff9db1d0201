package game.core.client.gui.inventory;

import client.main.Main;
import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.stats.StatsGui;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The inventory's stats button opens the statistics screen. */
class StatsScreenTest {
    @TempDir
    File dir;

    @Test
    void theInventorysStatsButtonOpensTheStatisticsScreen() throws Exception {
        GameClient game = Main.start(dir, false);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CraftingGui.class, game.currentScreen).actionPerformed(new Button(1, 0, 0, ""));
        assertInstanceOf(StatsGui.class, game.currentScreen);
    }
}
