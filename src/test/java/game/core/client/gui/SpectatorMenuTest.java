/*
 * Works the spectator menu with number keys in a client switched to spectator mode. Nine fake
 * players are spawned in a row and registered with the net handler, and the last of them is a
 * spectator. The tests follow the player's x position to see where it was taken. They cover
 * paging, closing the menu, and a team page that lists only members present in the world.
 */
package game.core.client.gui;

import app.core.client.network.NetworkPlayerInfo;
import app.game.scoreboard.ScorePlayerTeam;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import com.mojang.authlib.GameProfile;
import game.base.world.WorldOptions.GameMode;
import game.core.client.GameClient;
import game.core.client.entity.FakePlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The spectator menu, worked by the number keys in spectator mode: a first press selects a slot, a second chooses it. */
class SpectatorMenuTest {
    @TempDir
    File dir;
    GameClient game;
    /**
     * Filled in start(): others[i] stands at x 5 + i, so the x coordinate identifies the player
     * the spectator was taken to.
     */
    final List<FakePlayer> others = new ArrayList<>();

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        GameClient.playerController.setGameType(GameMode.SPECTATOR);
        GameClient.getNetHandler().addPlayerInfo(new NetworkPlayerInfo(GameClient.player.getGameProfile(), GameMode.SPECTATOR));
        for (int i = 0; i < 9; i++) {
            FakePlayer other = new FakePlayer(GameClient.world, new GameProfile(null, "Other" + i));
            other.setPosition(5 + i, 4, 5);
            GameClient.world.spawnEntityInWorld(other);
            // Only Other8 is a spectator, which leaves eight players that can be listed.
            GameClient.getNetHandler().addPlayerInfo(new NetworkPlayerInfo(other.getGameProfile(), i == 8 ? GameMode.SPECTATOR : GameMode.SURVIVAL));
            others.add(other);
        }
    }

    @AfterEach
    void stop() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    /**
     * The key codes from KEY_1 upward are consecutive, so slot n maps to KEY_1 + n.
     */
    private void choose(int slot) {
        game.keyPressed(Keyboard.KEY_1 + slot);
        game.keyPressed(Keyboard.KEY_1 + slot);
    }

    @Test
    void thePlayerPagePagesThroughThePlayersAndTakesTheSpectatorToTheOneChosen() {
        game.keyPressed(Keyboard.KEY_1);
        assertTrue(game.ingameGui.spectatorGui.isMenuActive(), "the first key opens the menu");
        // Slot 0 of the root menu enters the player page.
        choose(0);
        List<FakePlayer> listed = new ArrayList<>(others.subList(0, 8));
        // The page orders players by profile id, so the copy is sorted the same way to know who
        // sits in each slot.
        listed.sort(Comparator.comparing(p -> p.getGameProfile().getId()));
        // On the first page slot 7 pages forward, and on later pages slot 0 pages back, so the
        // second page's first player, listed index 7, sits in slot 1.
        choose(7);
        choose(1);
        assertEquals(listed.get(7).posX, GameClient.player.posX, "taken to the second page's first player");
        choose(7);
        // The second page holds only one player, so slots 7 and 2 are empty there and choosing
        // them leaves the position unchanged.
        choose(2);
        assertEquals(listed.get(7).posX, GameClient.player.posX, "no next page after the last, no player after the last one");
        choose(0);
        choose(0);
        assertEquals(listed.get(0).posX, GameClient.player.posX, "back a page, the first player; spectators are not listed");
        choose(8);
        assertFalse(game.ingameGui.spectatorGui.isMenuActive(), "the last slot closes the menu");
    }

    @Test
    void theTeamPageListsTeamsWithKnownMembers() {
        game.keyPressed(Keyboard.KEY_1);
        // With no teams the team entry cannot be entered, so the presses that follow cause no
        // teleport and the player stays at its starting x of 0.5.
        choose(1);
        game.keyPressed(Keyboard.KEY_2);
        game.keyPressed(Keyboard.KEY_1);
        assertEquals(0.5, GameClient.player.posX, "without teams the team page can't be chosen");
        // The team has one member in the world and one name with no player, and only the known
        // member is expected.
        ScorePlayerTeam team = GameClient.world.getScoreboard().createTeam("red");
        team.getMembers().add(others.get(3).getName());
        team.getMembers().add("Nobody");
        // Two presses of 9 close the menu and 1 opens it again from the root.
        game.keyPressed(Keyboard.KEY_9);
        game.keyPressed(Keyboard.KEY_9);
        game.keyPressed(Keyboard.KEY_1);
        // Goes to the team page, then the team, then its only member.
        choose(1);
        choose(0);
        choose(0);
        assertEquals(others.get(3).posX, GameClient.player.posX, "the team's one known member");
    }
}
