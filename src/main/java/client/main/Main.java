package client.main;

import game.base.client.gui.PowerMainMenu;
import game.core.client.GameClient;
import game.core.client.render.RemoteData;
import game.core.world.World;

import java.io.File;

/**
 * The start: the game with its window, the client with its modules and config, a world with the
 * player in it, the title screen where there is a window, then the game loop, which takes chat
 * lines from standard input.
 */
public class Main {
    public static void main(String[] args) {
        start(new File(System.getProperty("game.dir", "gamedir")), true).run(System.in);
    }

    public static GameClient start(File gameDir, boolean window) {
        GameClient game = new GameClient(gameDir);
        if (window) {
            game.openWindow(Client.windowTitle);
        }
        new Client(game.gameDir).start();
        RemoteData.fetch();
        game.loadWorld(new World(4), System.getProperty("player.name", "Player"));
        if (game.isWindowOpen()) {
            game.displayGuiScreen(new PowerMainMenu());
        }
        return game;
    }
}
