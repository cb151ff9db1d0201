// Stand-in for the game's scoreboard: objectives by name, each name's score in each objective, the
// objective shown in each of the 19 display slots, and teams with their members. Each change calls
// its on... hook, which the server's scoreboard overrides to tell the players.
package app.game.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<ScoreObjective, Score>> scores = new LinkedHashMap<>();
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, ScorePlayerTeam> teams = new LinkedHashMap<>();
    private final Map<String, ScorePlayerTeam> teamMemberships = new HashMap<>();

    public ScoreObjective getObjective(String name) {
        return objectives.get(name);
    }

    public ScoreObjective addScoreObjective(String name, ObjectiveCriteria criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        ScoreObjective objective = new ScoreObjective(this, name, criteria);
        objectives.put(name, objective);
        onScoreObjectiveAdded(objective);
        return objective;
    }

    /** Takes the objective away: out of the display slots that show it, with every name's score in it. */
    public void removeObjective(ScoreObjective objective) {
        objectives.remove(objective.getName());
        for (int slot = 0; slot < displaySlots.length; slot++) {
            if (displaySlots[slot] == objective) {
                setDisplayObjective(slot, null);
            }
        }
        for (Map<ScoreObjective, Score> map : scores.values()) {
            map.remove(objective);
        }
        onScoreObjectiveRemoved(objective);
    }

    /** The names that have scores. */
    public Collection<String> getObjectiveNames() {
        return scores.keySet();
    }

    /** The name's scores by objective. */
    public Map<ScoreObjective, Score> getObjectivesForEntity(String name) {
        return scores.getOrDefault(name, new HashMap<>());
    }

    public Collection<ScoreObjective> getScoreObjectives() {
        return objectives.values();
    }

    /** The name's score in the objective, made at 0 if it has none yet. */
    public Score getValueFromObjective(String name, ScoreObjective objective) {
        return scores.computeIfAbsent(name, k -> new LinkedHashMap<>())
                .computeIfAbsent(objective, o -> new Score(this, o, name));
    }

    /** The objective's scores, lowest first. */
    public List<Score> getSortedScores(ScoreObjective objective) {
        List<Score> list = new ArrayList<>();
        for (Map<ScoreObjective, Score> map : scores.values()) {
            Score score = map.get(objective);
            if (score != null) {
                list.add(score);
            }
        }
        list.sort(Comparator.comparingInt(Score::getScorePoints));
        return list;
    }

    /** Drops every score of that name. */
    public void removeEntity(String name) {
        // No hook runs when scores are dropped here, whereas the game's scoreboard tells its
        // score-removed hook.
        scores.remove(name);
    }

    public void removeObjectiveFromEntity(String name, ScoreObjective objective) {
        Map<ScoreObjective, Score> map = scores.get(name);
        if (map != null) {
            map.remove(objective);
        }
    }

    public void setDisplayObjective(int slot, ScoreObjective objective) {
        displaySlots[slot] = objective;
    }

    public ScoreObjective getObjectiveInDisplaySlot(int slot) {
        return displaySlots[slot];
    }

    /** Makes a team of that name (the same one again if there is one). */
    public ScorePlayerTeam createTeam(String name) {
        // An existing team is returned here and no hook runs, whereas the game's scoreboard throws
        // IllegalArgumentException for a name already taken and calls its team-added hook.
        return teams.computeIfAbsent(name, ScorePlayerTeam::new);
    }

    public java.util.Collection<ScorePlayerTeam> getTeams() {
        return teams.values();
    }

    public ScorePlayerTeam getTeam(String name) {
        return teams.get(name);
    }

    /** Puts the player in the team (out of any other); false if there is no such team. */
    public boolean addPlayerToTeam(String player, String teamName) {
        ScorePlayerTeam team = teams.get(teamName);
        if (team == null) {
            return false;
        }
        ScorePlayerTeam old = getPlayersTeam(player);
        if (old != null) {
            removePlayerFromTeam(player, old);
        }
        teamMemberships.put(player, team);
        team.getMembershipCollection().add(player);
        return true;
    }

    public void removePlayerFromTeam(String player, ScorePlayerTeam team) {
        // There is no check that the player is in this team, whereas the game's scoreboard throws
        // IllegalStateException when the player is on another team or on none.
        teamMemberships.remove(player);
        team.getMembershipCollection().remove(player);
    }

    public ScorePlayerTeam getPlayersTeam(String player) {
        return teamMemberships.get(player);
    }

    public void onScoreObjectiveAdded(ScoreObjective objective) {
    }

    public void onScoreObjectiveChanged(ScoreObjective objective) {
    }

    public void onScoreObjectiveRemoved(ScoreObjective objective) {
    }

    public void onScoreUpdated(Score score) {
    }

    public void onTeamAdded(ScorePlayerTeam team) {
    }

    public void onTeamChanged(ScorePlayerTeam team) {
    }

    public void onTeamRemoved(ScorePlayerTeam team) {
    }
}
