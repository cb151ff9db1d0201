// Stand-in for the game's score: one name's points in one objective; a change tells the scoreboard.
package app.game.scoreboard;

public class Score {
    private final Scoreboard scoreboard;
    private final ScoreObjective objective;
    private final String playerName;
    private int points;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.playerName = playerName;
    }

    public ScoreObjective getObjective() {
        return objective;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getScorePoints() {
        return points;
    }

    public void setScorePoints(int points) {
        this.points = points;
        // This runs on every call, whereas the game's score skips the hook when the points are
        // unchanged, after its first set.
        scoreboard.onScoreUpdated(this);
    }
}
