// Stand-in for the game's plain scoreboard criteria: kept by its name, set only by hand, shown as a number.
package app.game.scoreboard;

import game.core.entity.player.Player;

import java.util.List;

public class ScoreCriteria implements ObjectiveCriteria {
    private final String name;

    public ScoreCriteria(String name) {
        this.name = name;
        INSTANCES.put(name, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int computeScore(List<Player> players) {
        return 0;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.INTEGER;
    }
}
