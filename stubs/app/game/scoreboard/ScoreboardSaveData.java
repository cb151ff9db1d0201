// Stand-in for the scoreboard's saved data: marked dirty when the scoreboard changes, so it is written again.
package app.game.scoreboard;

public class ScoreboardSaveData {
    private boolean dirty;

    public void markDirty() {
        // This stub only keeps the flag and saves or reads nothing, unlike the game's save data.
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
