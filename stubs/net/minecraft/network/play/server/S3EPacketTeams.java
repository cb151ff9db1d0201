// Stand-in for the game's team packet: the server adds (0), removes (1) or changes (2) a team, or adds (3)
// or removes (4) the named players.
package net.minecraft.network.play.server;

import app.game.scoreboard.ScorePlayerTeam;
import net.minecraft.network.Packet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class S3EPacketTeams implements Packet {
    public final String name;
    public final List<String> players;
    public final int action;

    public S3EPacketTeams(ScorePlayerTeam team, int action) {
        this(team, action == 0 ? team.getMembershipCollection() : new ArrayList<>(), action);
    }

    public S3EPacketTeams(ScorePlayerTeam team, Collection<String> players, int action) {
        this.name = team.getName();
        this.players = new ArrayList<>(players);
        this.action = action;
    }
}
