// Stand-in for the game's objective packet: the server adds (0), removes (1) or changes (2) an objective on the client.
package net.minecraft.network.play.server;

import app.game.scoreboard.ObjectiveCriteria;
import app.game.scoreboard.ScoreObjective;
import net.minecraft.network.Packet;

public class S3BPacketScoreboardObjective implements Packet {
    public final String name;
    public final String displayName;
    public final ObjectiveCriteria.RenderType renderType;
    public final int action;

    public S3BPacketScoreboardObjective(ScoreObjective objective, int action) {
        this.name = objective.getName();
        this.displayName = objective.getDisplayName();
        this.renderType = objective.getRenderType();
        this.action = action;
    }
}
