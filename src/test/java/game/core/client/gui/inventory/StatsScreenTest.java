package game.core.client.gui.inventory;

import client.game.stats.StatList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.stats.StatsGui;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The statistics screen, opened from the inventory's stats button, shows each count in its stat's number format. */
class StatsScreenTest {
    @TempDir
    File dir;

    @Test
    void aCountIsShownWithItsThousandsGrouped() throws Exception {
        GameClient game = Main.start(dir, false);
        GameClient.player.getStatistics().addProgress(GameClient.player, StatList.CAULDRON_USED, 1234);
        game.keyPressed(Keyboard.KEY_E);
        assertInstanceOf(CraftingGui.class, game.currentScreen).actionPerformed(new Button(1, 0, 0, ""));
        StatsGui screen = assertInstanceOf(StatsGui.class, game.currentScreen);
        Method lines = StatsGui.class.getDeclaredMethod("lines");
        lines.setAccessible(true);
        assertTrue(((List<?>) lines.invoke(screen)).contains("stat.cauldronUsed: 1,234"));
    }
}
