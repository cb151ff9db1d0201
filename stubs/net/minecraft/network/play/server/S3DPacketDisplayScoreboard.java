// Stand-in for the game's display packet: the server shows an objective in a display slot (none: empty name).
package net.minecraft.network.play.server;

import app.game.scoreboard.ScoreObjective;
import net.minecraft.network.Packet;

public class S3DPacketDisplayScoreboard implements Packet {
    public final int slot;
    public final String objective;

    public S3DPacketDisplayScoreboard(int slot, ScoreObjective objective) {
        this.slot = slot;
        this.objective = objective == null ? "" : objective.getName();
    }
}
