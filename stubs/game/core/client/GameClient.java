// Stand-in for the game client itself (the engine that the cheat layer runs in): one object with
// the local player, the world, the font renderer, the connection to the built-in server, a window
// where LWJGL can open one, and the game loop (20 ticks a second, a frame after each tick).
// Lines given to type() are typed into the chat box and sent; chat appears on standard output.
package game.core.client;

import app.core.text.TextComponent;
import client.main.Client;
import game.core.client.entity.LocalPlayer;
import game.core.client.gui.FontRenderer;
import game.core.client.network.NetworkManager;
import game.core.world.World;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GameClient {
    private static GameClient instance;
    public static LocalPlayer player;
    public static World world;
    public final File gameDir;
    public final FontRenderer fontRenderer = new FontRenderer();
    public MinecraftServer server;
    public PrintStream chatOut = System.out;
    private boolean windowOpen;
    private volatile boolean running = true;
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<>();

    public GameClient(File gameDir) {
        this.gameDir = gameDir;
        gameDir.mkdirs();
        instance = this;
        player = null;
        world = null;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** Opens the window; false where LWJGL can't (no display, or no natives for this machine). */
    public boolean openWindow(String title) {
        try {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.setTitle(title);
            Display.create();
            windowOpen = true;
        } catch (Throwable t) {
            System.err.println("No window: " + t);
            windowOpen = false;
        }
        return windowOpen;
    }

    public boolean isWindowOpen() {
        return windowOpen;
    }

    /** Loads a world with the local player standing on it, connected to a new built-in server. */
    public void loadWorld(World newWorld, String playerName) {
        server = new MinecraftServer();
        world = newWorld;
        player = new LocalPlayer(newWorld, new NetworkManager(server, playerName));
        player.setPosition(0.5D, newWorld.getGroundLevel(0.5D, 256.0D, 0.5D), 0.5D);
        newWorld.spawnEntityInWorld(player);
    }

    public void printChatMessage(TextComponent line) {
        chatOut.println(line.getUnformattedText());
    }

    /** Types a line into the chat box; the next tick sends it. */
    public void type(String line) {
        typed.add(line);
    }

    public void keyPressed(int key) {
        Client.instance.onKey(key);
    }

    public void runTick() {
        String line;
        while ((line = typed.poll()) != null) {
            if (player != null && !line.isEmpty()) {
                try {
                    player.sendChatMessage(line);
                } catch (Exception | LinkageError e) {
                    System.err.println("Chat line failed: " + e);
                }
            }
        }
        if (windowOpen) {
            while (Keyboard.next()) {
                if (Keyboard.getEventKeyState()) {
                    keyPressed(Keyboard.getEventKey());
                }
            }
        }
        if (world != null) {
            world.tick();
        }
    }

    private void runFrame() {
        GL11.glClearColor(0.47F, 0.65F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        Display.update();
        if (Display.isCloseRequested()) {
            running = false;
        }
    }

    /** The game loop: reads chat lines from input until it ends (then one more second of ticks), or the window closes. */
    public void run(InputStream input) {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    typed.add(line);
                }
            } catch (IOException e) {
                System.err.println("Input: " + e);
            }
        }, "Chat input");
        reader.setDaemon(true);
        reader.start();
        long next = System.currentTimeMillis();
        int ticksAfterInput = 20;
        while (running && ticksAfterInput > 0) {
            runTick();
            if (windowOpen) {
                runFrame();
            }
            if (!reader.isAlive() && typed.isEmpty()) {
                ticksAfterInput--;
            }
            next += 50L;
            long wait = next - System.currentTimeMillis();
            if (wait > 0L) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    running = false;
                }
            }
        }
        if (windowOpen) {
            Display.destroy();
        }
    }

    public void shutdown() {
        running = false;
    }
}
