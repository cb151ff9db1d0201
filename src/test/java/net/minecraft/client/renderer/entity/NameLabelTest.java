/*
 * Puts a dummy "kills" objective in display slot 2, spawns two remote players 3 and 20 blocks east
 * of the local one, and renders the world's entities once. No score is set by hand, so an entry in
 * the objective can come only from the renderer looking up a player's score for his label. The
 * test takes such an entry as proof that the score line was drawn.
 */
package net.minecraft.client.renderer.entity;

import app.core.client.entity.RemotePlayer;
import app.game.scoreboard.ObjectiveCriteria;
import app.game.scoreboard.Score;
import app.game.scoreboard.ScoreObjective;
import app.game.scoreboard.Scoreboard;
import client.main.Main;
import com.mojang.authlib.GameProfile;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Another player's name label is drawn with the player renderer's score line under it, within 10 blocks. */
class NameLabelTest {
    @TempDir
    File dir;

    @Test
    void anotherPlayerNearByShowsTheBelowNameScoreAndOneFarAwayDoesNot() {
        GameClient game = Main.start(dir, false);
        Scoreboard scoreboard = GameClient.world.getScoreboard();
        ScoreObjective objective = scoreboard.addScoreObjective("kills", ObjectiveCriteria.DUMMY);
        // Slot 2 is the one the renderer reads for the line under a name.
        scoreboard.setDisplayObjective(2, objective);
        RemotePlayer near = new RemotePlayer(GameClient.world, new GameProfile(UUID.randomUUID(), "Near"));
        RemotePlayer far = new RemotePlayer(GameClient.world, new GameProfile(UUID.randomUUID(), "Far"));
        // 3 blocks lies inside the 10-block reach and 20 outside it; both players stand at the
        // local player's height.
        near.setPosition(GameClient.player.posX + 3.0D, GameClient.player.posY, GameClient.player.posZ);
        far.setPosition(GameClient.player.posX + 20.0D, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(near);
        GameClient.world.spawnEntityInWorld(far);

        // One pass over all entities at partial tick 1.0.
        game.getRenderView().renderEntities(GameClient.world, game.getTextureManager(), 1.0F);
        List<String> shown = scoreboard.getSortedScores(objective).stream().map(Score::getPlayerName).collect(Collectors.toList());
        // Only the near player has an entry; the far one was never looked up.
        assertEquals(List.of("Near"), shown);
    }
}
