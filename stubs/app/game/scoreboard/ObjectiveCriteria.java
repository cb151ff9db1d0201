// Stand-in for the game's scoreboard criteria: what an objective counts, and how its scores are shown.
// Each criteria is kept by name in INSTANCES; the plain one (dummy), the players' health and
// one team-kill and one killed-by-team criteria for each chat colour come with it.
package app.game.scoreboard;

import game.core.entity.player.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ObjectiveCriteria {
    Map<String, ObjectiveCriteria> INSTANCES = new HashMap<>();
    /**
     * Unlike the game's criteria, no trigger, death or kill-count criteria are made here, so
     * INSTANCES lacks those names.
     */
    ObjectiveCriteria DUMMY = new ScoreCriteria("dummy");
    ObjectiveCriteria HEALTH = new HealthCriteria("health");
    ObjectiveCriteria[] TEAM_KILL = colored("teamkill.");
    ObjectiveCriteria[] KILLED_BY_TEAM = colored("killedByTeam.");

    /** One criteria for each chat colour: the prefix with the colour's name. */
    static ObjectiveCriteria[] colored(String prefix) {
        game.core.util.TextColor[] colors = game.core.util.TextColor.values();
        ObjectiveCriteria[] criteria = new ObjectiveCriteria[colors.length];
        for (int i = 0; i < colors.length; i++) {
            criteria[i] = new ColoredCriteria(prefix, colors[i]);
        }
        return criteria;
    }

    String getName();

    int computeScore(List<Player> players);

    boolean isReadOnly();

    RenderType getRenderType();

    enum RenderType {
        INTEGER,
        HEARTS
    }
}
