/*
 * Shows that the first press of E gives the OPEN_INVENTORY achievement and loads it into the
 * AchievementPopup. The popup's private achievement, title, subtitle and startTime fields are read
 * by reflection through shown. After reset, closing the inventory with escape and pressing E again
 * leaves the popup empty, because the achievement is already held.
 */
package app.core.client.gui.achievement;

import __i.__s.__t.Achievements;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.*;

class AchievementPopupTest {
    @TempDir
    File dir;

    /**
     * Reads a private AchievementPopup field by name; a renamed field fails the test with
     * NoSuchFieldException.
     */
    private static Object shown(AchievementPopup popup, String field) throws ReflectiveOperationException {
        Field f = AchievementPopup.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(popup);
    }

    @Test
    void theFirstOpeningOfTheInventoryTakesItsAchievementWhichThePopupShowsOnce() throws Exception {
        GameClient game = Main.start(dir, false);
        AchievementPopup popup = game.achievementPopup;
        assertNull(shown(popup, "achievement"));

        game.keyPressed(Keyboard.KEY_E);
        assertTrue(GameClient.player.getStatistics().hasProgress(Achievements.OPEN_INVENTORY));
        assertSame(Achievements.OPEN_INVENTORY, shown(popup, "achievement"));
        assertEquals("Achievement get!", shown(popup, "title"));
        assertEquals("Taking Inventory", shown(popup, "subtitle"));
        popup.render();
        // render right after the press must leave startTime non-zero.
        assertNotEquals(0L, shown(popup, "startTime"), "still within its three seconds");

        popup.reset();
        game.keyPressed(Keyboard.KEY_ESCAPE);
        game.keyPressed(Keyboard.KEY_E);
        assertNull(shown(popup, "achievement"), "an achievement taken before shows no popup");
    }
}
