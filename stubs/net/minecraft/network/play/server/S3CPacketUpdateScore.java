// Stand-in for the game's score packet: the server sets a name's score in an objective, or removes
// the name's score in one objective, or in all of them (objective empty).
package net.minecraft.network.play.server;

import app.game.scoreboard.Score;
import app.game.scoreboard.ScoreObjective;
import net.minecraft.network.Packet;

public class S3CPacketUpdateScore implements Packet {
    public final String name;
    public final String objective;
    public final int value;
    public final boolean remove;

    public S3CPacketUpdateScore(Score score) {
        this.name = score.getPlayerName();
        this.objective = score.getObjective().getName();
        this.value = score.getScorePoints();
        this.remove = false;
    }

    public S3CPacketUpdateScore(String name) {
        this.name = name;
        this.objective = "";
        this.value = 0;
        this.remove = true;
    }

    public S3CPacketUpdateScore(String name, ScoreObjective objective) {
        this.name = name;
        this.objective = objective.getName();
        this.value = 0;
        this.remove = true;
    }
}
