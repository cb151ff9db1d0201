package client.main;

import game.base.client.gui.PowerMainMenu;
import game.core.client.GameClient;
import game.core.client.render.RemoteData;
import app.game.world.WorldConfig;
import app.game.world.WorldType;
import app.game.world.storage.WorldInfo;
import game.base.world.WorldOptions;
import game.engine.world.chunk.storage.DimensionSaveHandler;
import game.core.world.ServerLevel;
import game.core.world.World;
import game.engine.world.storage.SaveHandler;
import app.game.profiler.Profiler;
import app.game.world.SubServerWorld;
import net.minecraft.server.MinecraftServer;

import java.io.File;
import java.util.Random;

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
        WorldConfig config = worldConfig(gameDir);
        int dimension = Integer.getInteger("world.dimension", 0);
        World world = dimension == 0 ? new World(config, 0) : otherDimension(gameDir, config, dimension);
        game.loadWorld(world, System.getProperty("player.name", "Player"));
        // The world's game mode is the player's, with its abilities.
        if (config.getWorldType() != WorldConfig.PlayMode.NOT_SET) {
            game.playerController.setGameType(WorldOptions.GameMode.valueOf(config.getWorldType().name()));
        }
        config.getWorldType().applyTo(GameClient.player.capabilities);
        if (game.isWindowOpen()) {
            game.displayGuiScreen(new PowerMainMenu());
        }
        return game;
    }

    /**
     * The world of another dimension: the server's overworld made from the settings (with the save's
     * session lock), and the dimension's world over it, which shares its level data, saved data,
     * scoreboard and border.
     */
    static World otherDimension(File gameDir, WorldConfig config, int dimension) {
        MinecraftServer server = new MinecraftServer();
        SaveHandler saveHandler = new SaveHandler(gameDir, "world", true);
        Profiler profiler = new Profiler();
        ServerLevel overworld = (ServerLevel) new ServerLevel(server, saveHandler, new WorldInfo(config, "world"), 0, profiler).initialize();
        return new SubServerWorld(server, saveHandler, dimension, overworld, profiler).initialize();
    }

    /**
     * The world's settings: those saved with the world in the game directory (world/level.dat), else
     * the flat world of the classic preset (bedrock, two dirt, grass on top at
     * y 3) unless -Dworld.type names another type ("default": the seeded normal terrain), with
     * -Dworld.seed (a number, or a text whose hash is the seed; a random one when not given),
     * -Dworld.options (the level source's options), -Dworld.structures and -Dworld.mode (the game mode:
     * survival, creative, adventure, spectator); -Dworld.dimension picks
     * the dimension (0, the nether -1, the end 1).
     */
    static WorldConfig worldConfig(File gameDir) {
        WorldInfo saved = new DimensionSaveHandler(gameDir, "world", false).loadWorldInfo();
        if (saved != null) {
            return new WorldConfig(saved).withGeneratorSettings(saved.getGeneratorOptions());
        }
        WorldType type = WorldType.parse(System.getProperty("world.type", "flat"));
        String seedText = System.getProperty("world.seed", "");
        long seed;
        try {
            seed = Long.parseLong(seedText);
        } catch (NumberFormatException e) {
            seed = seedText.isEmpty() ? new Random().nextLong() : seedText.hashCode();
        }
        String options = System.getProperty("world.options", type == WorldType.FLAT ? "3;bedrock,2*dirt,grass;1;" : "");
        return new WorldConfig(seed, WorldConfig.PlayMode.getByKey(System.getProperty("world.mode")), false, Boolean.getBoolean("world.structures"), type)
                .withGeneratorSettings(options);
    }
}
