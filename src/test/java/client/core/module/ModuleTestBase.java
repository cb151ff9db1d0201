package client.core.module;

import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

/**
 * The program started afresh for each module test, the modules taken off the event bus after it.
 */
abstract class ModuleTestBase {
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

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            game.runTick();
        }
    }

    Module on(String name) {
        Module module = Client.instance.getModule(name);
        module.setEnabled(true);
        return module;
    }
}
