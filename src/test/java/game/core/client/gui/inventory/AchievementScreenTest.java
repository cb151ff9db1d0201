/*
 * Opens the inventory and clicks its achievements button. The achievements screen must have
 * requested and received stats from the built-in server, and its Done button must return to the
 * same inventory instance.
 */
package game.core.client.gui.inventory;

import app.game.client.gui.achievement.AchievementScreen;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The first commit's achievements screen, opened from the inventory's achievements button (below the window's left half; the screen is 854 by 480). */
class AchievementScreenTest {
    @TempDir
    File dir;

    @Test
    void theInventoryOpensTheAchievementsWhichLoadFromTheServerAndGoBack() throws Exception {
        GameClient game = Main.start(dir, false);
        game.keyPressed(Keyboard.KEY_E);
        CraftingGui inventory = assertInstanceOf(CraftingGui.class, game.currentScreen);
        // At scale 1 the point (380, 335) falls on the achievements button.
        game.mouseClicked(380, 335, 0);
        AchievementScreen screen = assertInstanceOf(AchievementScreen.class, game.currentScreen);
        assertTrue(screen.isDataLoaded(), "the built-in server answered the stats request");
        // The stats request is sent as a client status packet, which the server records.
        assertTrue(game.server.getReceivedPackets().stream().anyMatch(p -> p instanceof net.minecraft.network.play.client.C16PacketClientStatus));

        // Done sits 30 right of and 80 below the screen's centre.
        game.mouseClicked(game.currentScreen.width / 2 + 30, game.currentScreen.height / 2 + 80, 0);
        assertSame(inventory, game.currentScreen, "Done goes back to the inventory");
    }
}
