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

    public Set<String> getMembers() {
        return members;
    }

    /** The formatting codes put before a member's name (its colour first); none unless set. */
    public String colorPrefix = "";

    /**
     * Assigning colorPrefix tells the scoreboard nothing, unlike the game's prefix setter.
     */
    public String getColorPrefix() {
        return colorPrefix;
    }

    public String getDisplayName() {
        return name;
    }
}
