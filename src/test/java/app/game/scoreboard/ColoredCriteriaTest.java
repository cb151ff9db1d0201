/*
 * Looks up colour-specific team criteria by name and by index, and uses one for a scoreboard
 * objective whose score is set by hand.
 */
package app.game.scoreboard;

import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ColoredCriteriaTest {
    @TempDir
    File dir;

    @Test
    void eachColourHasATeamKillCriteriaByNameThatCountsByHand() {
        GameClient game = Main.start(dir, false);
        ServerScoreboard board = game.server.getScoreboard();
        ObjectiveCriteria criteria = ObjectiveCriteria.INSTANCES.get("teamkill.light_blue");
        // The lookup by name returns the same object as index 9 of the TEAM_KILL array.
        assertSame(ObjectiveCriteria.TEAM_KILL[9], criteria);
        assertEquals("killedByTeam.black", ObjectiveCriteria.KILLED_BY_TEAM[0].getName());

        ScoreObjective kills = board.addScoreObjective("tk", criteria);
        board.getValueFromObjective(GameClient.player.getName(), kills).setScorePoints(2);
        assertEquals(ObjectiveCriteria.RenderType.INTEGER, kills.getRenderType());
        // The criteria is not read-only, so the score set above by hand is kept.
        assertFalse(criteria.isReadOnly());
        assertEquals(2, board.getValueFromObjective(GameClient.player.getName(), kills).getScorePoints());
    }
}
