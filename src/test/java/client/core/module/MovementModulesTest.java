package client.core.module;

import client.core.module.impl.movement.Sprint;
import client.game.init.Blocks;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.util.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class MovementModulesTest {
    @TempDir
    File dir;
    GameClient game;
    LocalPlayer player;

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        player = GameClient.player;
    }

    @AfterEach
    void stopModules() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) {
            game.runTick();
        }
    }

    private Module on(String name) {
        Module module = Client.instance.getModule(name);
        module.setEnabled(true);
        return module;
    }

    @Test
    void sprintKeepsSprintingOnlyUnderItsRules() {
        game.gameSettings.keyForward.pressed = true;
        ticks(2);
        assertFalse(player.sprinting, "walking without the module or the sprint key");
        Sprint sprint = (Sprint) on("Sprint");
        ticks(2);
        assertTrue(player.sprinting);
        player.getFoodStats().foodLevel = 5;
        ticks(2);
        assertFalse(player.sprinting, "too hungry");
        player.getFoodStats().foodLevel = 20;
        game.gameSettings.keyForward.pressed = false;
        game.gameSettings.keyLeft.pressed = true;
        ticks(2);
        assertFalse(player.sprinting, "sideways without Omni");
        sprint.sprintOmni.setValue(true);
        ticks(2);
        assertTrue(player.sprinting, "Omni sprints in any direction");
        sprint.setEnabled(false);
        assertFalse(player.sprinting);
    }

    @Test
    void safewalkStopsAtTheEdgeOfAPlatform() {
        for (int x = -2; x <= 1; x++) {
            GameClient.world.setBlockState(new BlockPos(x, 10, 0), Blocks.STONE.getDefaultState());
        }
        player.setPosition(0.5D, 11.0D, 0.5D);
        player.rotationYaw = -90.0F;
        game.gameSettings.keyForward.pressed = true;
        on("Safewalk");
        ticks(40);
        assertEquals(11.0D, player.posY, 1.0E-6);
        assertTrue(player.posX < 2.3D && player.posX > 1.5D, "at the edge: " + player.posX);
        Client.instance.getModule("Safewalk").setEnabled(false);
        ticks(40);
        assertTrue(player.posY < 11.0D, "walks off without it");
    }
}
