// Stand-in for the game's scoreboard criteria: what an objective counts, and how its scores are shown.
// Each criteria is kept by name in INSTANCES; the plain one (dummy) and the players' health come with it.
package app.game.scoreboard;

import game.core.entity.player.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ObjectiveCriteria {
    Map<String, ObjectiveCriteria> INSTANCES = new HashMap<>();
    ObjectiveCriteria DUMMY = new ScoreCriteria("dummy");
    ObjectiveCriteria HEALTH = new HealthCriteria("health");

    String getName();

    int computeScore(List<Player> players);

    boolean isReadOnly();

    RenderType getRenderType();

    enum RenderType {
        INTEGER,
        HEARTS
    }
}
