/*
 * Checks registering achievements and unlocking them through the player. A child registered under
 * a root stays locked, and addStat on it records nothing, until the root is added, so its count of
 * locked ancestors drops from 1 to 0. Plain stats count one for each add. The description key, a
 * formatter applied to it and the text component come last.
 */
package __i.__s.__t;

import client.game.init.Blocks;
import client.game.stats.StatList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class AchievementTest {
    @TempDir
    File dir;

    @Test
    void thePlayerUnlocksAnAchievementOnlyAfterItsParentAndCountsStats() {
        Main.start(dir, false);
        Player player = GameClient.player;
        Achievement root = new Achievement("achievement.testRoot", "testRoot", -3, 0, Blocks.STONE, null).register();
        Achievement child = new Achievement("achievement.testChild", "testChild", 1, 2, Blocks.STONE, root).setChallenge().register();
        assertTrue(Achievements.all.contains(child));
        // Registering the root at column -3 lowers the tracked minimum column to -3.
        assertEquals(-3, Achievements.minColumn);
        player.addStat(child);
        assertNull(player.stats.get(child), "locked until its parent is unlocked");
        assertEquals(1, player.statistics.countLockedAncestors(child));
        player.addStat(root);
        // The child must be added again after the root, because the earlier add was dropped rather
        // than held.
        player.addStat(child);
        assertEquals(1, player.stats.get(child));
        assertEquals(0, player.statistics.countLockedAncestors(child));
        player.addStat(StatList.OPEN_PANE);
        player.addStat(StatList.OPEN_PANE);
        assertEquals(2, player.stats.get(StatList.OPEN_PANE), "each use counts one");
        assertEquals("achievement.testChild.desc", child.getDescription());
        // The formatter is applied to the description key, so the whole key comes back uppercased.
        child.setFormatter(text -> text.toUpperCase());
        assertEquals("ACHIEVEMENT.TESTCHILD.DESC", child.getDescription());
        assertEquals("achievement.testChild", child.createTextComponent().getText());
    }
}
