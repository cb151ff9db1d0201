// Stand-in for the game's scoreboard team: a name and the names of its members.
package app.game.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class ScorePlayerTeam {
    private final String name;
    private final Set<String> members = new LinkedHashSet<>();

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Set<String> getMembershipCollection() {
        return members;
    }
}
