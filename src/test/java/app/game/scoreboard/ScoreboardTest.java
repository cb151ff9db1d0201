/*
 * Each test starts a client, takes the built-in server's scoreboard and registers a listener that
 * keeps, in send order, the scoreboard packets that the server sends out. The tests then change
 * objectives, scores, display slots and teams and check which packets reach that list, by index
 * and action. Because the list is read by index, its order and what it starts with matter.
 */
package app.game.scoreboard;

import client.api.events.PacketEvent;
import client.main.Main;
import com.darkmagician6.eventapi.EventManager;
import com.darkmagician6.eventapi.EventTarget;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S3BPacketScoreboardObjective;
import net.minecraft.network.play.server.S3CPacketUpdateScore;
import net.minecraft.network.play.server.S3DPacketDisplayScoreboard;
import net.minecraft.network.play.server.S3EPacketTeams;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ScoreboardTest {
    @TempDir
    File dir;
    GameClient game;
    ServerScoreboard board;
    final List<Packet> toClient = new ArrayList<>();
    /**
     * Keeps packets coming from the server whose class name starts with S3, which covers the four
     * scoreboard packet types imported here.
     */
    final Object listener = new Object() {
        @EventTarget
        public void onPacket(PacketEvent event) {
            if (event.fromServer && event.getPacket().getClass().getSimpleName().startsWith("S3")) {
                toClient.add(event.getPacket());
            }
        }
    };

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        board = game.server.getScoreboard();
        // Registered only after the client has started, so nothing sent during start is kept and
        // the tests can index from 0.
        EventManager.register(listener);
    }

    @AfterEach
    void stop() {
        // Unregistering stops this test's listener from collecting the next test's packets.
        EventManager.unregister(listener);
    }

    @Test
    void shownHealthObjectiveGoesToTheClientAndAFallSetsTheScore() {
        ScoreObjective health = board.addScoreObjective("hp", ObjectiveCriteria.HEALTH);
        board.setDisplayObjective(2, health);
        // Showing the objective sends its creation (action 0) first and the display slot packet
        // second.
        assertEquals(0, ((S3BPacketScoreboardObjective) toClient.get(0)).action);
        assertEquals(2, ((S3DPacketDisplayScoreboard) toClient.get(1)).slot);
        assertEquals(ObjectiveCriteria.RenderType.HEARTS, ((S3BPacketScoreboardObjective) toClient.get(0)).renderType);

        LocalPlayer player = GameClient.player;
        // Lifted 9 blocks and given 60 ticks to fall and land, the player ends at 14 health, and
        // the last packet kept is the score update carrying that value.
        player.setPosition(player.posX, player.posY + 9.0D, player.posZ);
        for (int i = 0; i < 60; ++i) {
            game.runTick();
        }
        assertEquals(14.0F, player.health);
        S3CPacketUpdateScore score = (S3CPacketUpdateScore) toClient.get(toClient.size() - 1);
        assertEquals(player.getName(), score.name);
        assertEquals(14, score.value);
        // The health change also marks the server's scoreboard save data as needing a write.
        assertTrue(game.server.scoreboardData.isDirty());
    }

    @Test
    void onlyObjectivesOnTheClientsHaveTheirChangesSent() {
        ScoreObjective kills = board.addScoreObjective("kills", ObjectiveCriteria.DUMMY);
        ScoreObjective deaths = board.addScoreObjective("deaths", ObjectiveCriteria.DUMMY);
        board.getValueFromObjective("Steve", kills).setScorePoints(3);
        kills.setDisplayName("Kills");
        // A score and a display name set before the objective is shown send nothing.
        assertTrue(toClient.isEmpty(), "not shown yet");

        board.setDisplayObjective(1, kills);
        // Showing the objective also sends its existing scores; the third packet carries the 3.
        assertEquals(3, ((S3CPacketUpdateScore) toClient.get(2)).value, "its scores come with it");
        toClient.clear();
        // Putting another objective in the same slot first sends the removal (action 1) of the one
        // it replaces.
        board.setDisplayObjective(1, deaths);
        assertEquals(1, ((S3BPacketScoreboardObjective) toClient.get(0)).action, "the replaced one is removed");
        toClient.clear();
        // The kills objective is no longer shown, so changing its score sends nothing.
        board.getValueFromObjective("Steve", kills).setScorePoints(4);
        assertTrue(toClient.isEmpty());
    }

    @Test
    void aChangedTeamGoesToTheClientsAsAnUpdateAndARemovedOneAsARemoval() {
        ScorePlayerTeam team = board.createTeam("red");
        // Drops the packets sent for creating the team, so that only the change and the removal
        // are checked.
        toClient.clear();
        board.onTeamChanged(team);
        board.onTeamRemoved(team);
        // As with objectives, 2 updates and 1 removes.
        assertEquals(2, ((S3EPacketTeams) toClient.get(0)).action);
        assertEquals(1, ((S3EPacketTeams) toClient.get(1)).action);
    }
}
