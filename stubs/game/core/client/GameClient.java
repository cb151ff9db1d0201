// Stand-in for the game client itself (the engine that the cheat layer runs in): one object with
// the local player, the world, the font renderer, the connection to the built-in server, a window
// where LWJGL can open one, and the game loop (20 ticks a second, a frame after each tick).
// Lines given to type() are typed into the chat box and sent; chat appears on standard output. The
// player controller makes the player; the right mouse button uses the held item through it. The
// inventory key opens the inventory (a ridden horse's, through the server), the chat key the chat screen; lying in a bed shows the
// in-bed chat screen until the player is awake. Opening the inventory takes its achievement; an achievement
// that the local player takes shows in the achievement popup, drawn at the end of each frame. In spectator
// mode the number keys and the middle button work the spectator menu.
package game.core.client;

import app.core.text.TextComponent;
import client.core.module.ModuleManager;
import client.main.Client;
import game.core.client.entity.LocalPlayer;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.InputEvent;
import game.core.client.gui.ScaledResolution;
import game.core.client.gui.Screen;
import game.base.world.demo.WorldSettings;
import game.base.world.storage.SaveFormat;
import game.core.client.render.Camera;
import game.core.client.render.ChunkRenderer;
import game.core.client.render.GameRenderer;
import game.core.client.render.entity.RenderManager;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;
import game.core.context.ClientContext;
import client.core.event.RenderEvent;
import com.darkmagician6.eventapi.EventManager;
import game.core.client.render.TextureManager;
import game.engine.client.resources.DefaultResourcePack;
import game.engine.client.resources.LanguageManager;
import game.engine.client.resources.ResourceManager;
import game.engine.client.resources.metadata.MetadataSerializer;
import mod.client.render.framebuffer.Framebuffer;
import game.core.client.settings.GameSettings;
import game.core.client.settings.Options;
import game.core.client.settings.KeyBinding;
import game.core.client.network.NetworkManager;
import game.core.world.ServerLevel;
import game.core.world.World;
import __i.__s.__e.__t.SavedDataStorage;
import __i.__s.__e.__t.StorageDirectory;
import client.game.init.Blocks;
import game.core.block.FireBlock;
import game.core.block.state.BlockState;
import game.core.client.render.model.VariantKey;
import game.core.client.resources.blockstate.mapping.PropertyVariantProvider;
import game.core.client.resources.blockstate.mapping.RemappingTable;
import java.util.Map;
import game.engine.client.resources.GrassColormap;
import game.engine.client.resources.ResourceManager;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import client.game.item.ItemStack;
import client.game.util.MovingObjectPosition;
import game.base.client.audio.SoundHandler;
import game.base.client.multiplayer.PlayerController;
import game.base.stats.StatsWriter;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.core.block.material.Material;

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
    /** The same player and world under the names that other files read. */
    public static LocalPlayer thePlayer;
    public static World theWorld;
    /** The player controller's window clicks, under both names that files read. */
    /** The game's player controller (the first commit's PlayerController), made with the world: digging, item use and window clicks go through it. */
    public static PlayerController playerController;
    public static PlayerController controller;
    public final File gameDir;
    public final ModuleManager moduleManager = new ModuleManager();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final FontRenderer fontRendererObj = fontRenderer;
    public MinecraftServer server;
    public PrintStream chatOut = System.out;
    public final Options settings = new Options();
    public final Options gameSettings = settings;
    public final GameRenderer renderer = new GameRenderer();
    public final ChunkRenderer worldRenderer = new ChunkRenderer();
    private final game.core.client.renderer.BlockRendererDispatcher blockRenderer = new game.core.client.renderer.BlockRendererDispatcher();
    public final Camera camera = new Camera();
    private final RenderManager renderManager = new RenderManager();
    /** The particles: spawned by the world, ticked with the game, drawn after the entities. */
    public final game.engine.client.particle.ParticleManager effectRenderer = new game.engine.client.particle.ParticleManager();

    /** The entity render dispatcher under the name the pickup effect reads. */
    public game.main.client.render.entity.EffectRenderer getEffectRenderer() {
        return renderManager;
    }
    private long lastTick;
    public int displayWidth = 854;
    public int displayHeight = 480;
    public Screen currentScreen;
    /** The HUD drawn over the world (the chat box). */
    public final game.core.client.gui.GuiIngame ingameGui = new game.core.client.gui.GuiIngame(this);
    public final app.core.client.gui.achievement.AchievementPopup achievementPopup = new app.core.client.gui.achievement.AchievementPopup(this);
    public final SoundHandler soundHandler = new SoundHandler();
    public boolean connectedToRealms;
    private final TextureManager textureManager = new TextureManager();
    private Framebuffer framebuffer;
    /** The block-state-to-model mapping, and each block state's model variant (made once the blocks are registered). */
    public final RemappingTable blockStateMapper = new RemappingTable();
    public Map<BlockState, VariantKey> stateModels;
    /** Each block state's baked model, made from its variant at world load. */
    public game.core.client.renderer.BlockModelShapes blockModels;
    /** The game's resources: the zip packs in the game directory's resourcepacks folder, then its own assets. */
    public final ResourceManager resourceManager;
    private final LanguageManager languageManager;
    /** Where the pointer is, in the current screen's scaled coordinates. */
    public int mouseX, mouseY;
    /** The button of the mouse press being handled. */
    public int mouseButton = -1;
    private boolean windowOpen;
    private volatile boolean running = true;
    private static int fps, framesThisSecond;
    private static long fpsSecond;
    private final BlockingQueue<String> typed = new LinkedBlockingQueue<>();

    public GameClient(File gameDir) {
        this.gameDir = gameDir;
        __i.__s.__o.ClientState.getInstance().setGameThread(Thread.currentThread());
        gameDir.mkdirs();
        resourceManager = new ResourceManager(new File(gameDir, "resourcepacks"));
        resourceManager.registerReloadListener(new GrassColormap());
        resourceManager.registerReloadListener(manager -> {
            try {
                app.game.world.ColorLookup.setLookup(game.engine.client.render.texture.TextureUtil.readImageData(manager, new game.core.util.ResourceLocation("textures/colormap/foliage.png")));
            } catch (java.io.IOException e) {
                // The earlier foliage colormap stays.
            }
        });
        client.shaders.ShaderPackManager.load(gameDir);
        instance = this;
        settings.loadOptions(new File(gameDir, "options.txt"));
        languageManager = new LanguageManager(new MetadataSerializer(), settings.language);
        languageManager.loadLanguages(java.util.Collections.singletonList(new DefaultResourcePack()));
        refreshResources();
        ClientContext.use(this);
        player = thePlayer = null;
        world = theWorld = null;
    }

    /** The game client (another name of getInstance). */
    public static GameClient refresh() {
        return instance;
    }

    private final __i.__s.__o.__c.SkinManager skinManager = new __i.__s.__o.__c.SkinManager();

    /** The block renderer under the held-block layer's name (it draws single blocks outside the world too). */
    public app.game.client.render.BlockRenderer getBlockRenderer() {
        return blockRenderer;
    }

    /** getServices' other name. */
    public __i.__s.__o.__c.SkinManager getSkinManager() {
        return skinManager;
    }

    /** The game's skin manager, its session service and user cache. */
    public static __i.__s.__o.__c.SkinManager getServices() {
        return instance.skinManager;
    }

    /** The signed-in user: the local player's name. */
    public static class Session {
        private final String username;

        public Session(String username) {
            this.username = username;
        }

        public String getUsername() {
            return username;
        }
    }

    public Session getSession() {
        // A new session is built on every call from the current player's name, or "Player" when
        // there is no player; the game's session is fixed at start-up and does not follow the
        // player.
        return new Session(player != null ? player.getName() : "Player");
    }

    /** Back to the game: no screen open. */
    public void setIngameFocus() {
        displayGuiScreen(null);
    }

    /** The game client (another name of getInstance). */
    public static GameClient refreshFrame() {
        return instance;
    }

    /** The local player's connection to the server (set when a world is loaded). */
    public static NetworkManager connection;

    /** The connection to the server. */
    public static NetworkManager getNetHandler() {
        // With no player loaded this throws a NullPointerException, where the game's getNetHandler
        // gives null; once loadWorld has run, the static connection field holds this same
        // connection.
        return player.connection;
    }

    /** The clock in milliseconds. */
    public static long getSystemTime() {
        // Wall-clock milliseconds here; the game reads LWJGL's own timer and scales it to
        // milliseconds.
        return System.currentTimeMillis();
    }

    /** The block renderer that the render chunks build their sections with. */
    public game.core.client.renderer.BlockRendererDispatcher getBlockRendererDispatcher() {
        return blockRenderer;
    }

    /** getBlockRendererDispatcher's other name. */
    public mod.core.client.render.ShadowBuffer getShadowBuffer() {
        return blockRenderer;
    }

    public static GameClient getInstance() {
        return instance;
    }

    /** Opens the window; false where LWJGL can't (no display, or no natives for this machine). */
    public boolean openWindow(String title) {
        try {
            Display.setDisplayMode(new DisplayMode(displayWidth, displayHeight));
            Display.setTitle(title);
            Display.create();
            windowOpen = true;
            framebuffer = null;
        } catch (Throwable t) {
            System.err.println("No window: " + t);
            windowOpen = false;
        }
        return windowOpen;
    }

    private final game.core.client.stream.Streamer streamer = new game.core.client.stream.Streamer();

    public game.core.client.stream.Streamer getStreamer() {
        return streamer;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    /** What a frame is drawn into before it goes to the window (made the window's size). */
    public Framebuffer getFramebuffer() {
        // Made lazily at the window's size and then kept, apart from openWindow clearing it; the
        // game makes it at start-up and resizes it with the window.
        if (framebuffer == null) {
            framebuffer = new Framebuffer(displayWidth, displayHeight, true);
        }
        return framebuffer;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    /** Reads the resources again: the translations of the chosen language, and the font follows them. */
    public void refreshResources() {
        languageManager.onReload(resourceManager);
        fontRenderer.setUnicodeFlag(languageManager.isUnicode() || settings.forceUnicodeFont);
        fontRenderer.setBidiFlag(languageManager.isRightToLeft());
    }

    public SaveFormat getSaveLoader() {
        return new SaveFormat(new File(gameDir, "saves"));
    }

    /** The stand-in has no demo mode. */
    public boolean isDemo() {
        return false;
    }

    public void setConnectedToRealms(boolean connected) {
        this.connectedToRealms = connected;
    }

    /** Makes the named world's save folder and plays in a new world made with the settings. */
    public void launchIntegratedServer(String folder, String name, WorldSettings settings) {
        // Unlike the game, which starts a separate integrated server and connects to it, this only
        // creates the save folder and builds the world on this thread from settings.groundHeight.
        // Chunks are read from and saved to the game directory's world folder, whatever folder is
        // passed.
        new File(new File(gameDir, "saves"), folder).mkdirs();
        loadWorld(new World(settings.groundHeight), player != null ? player.getName() : "Player");
        displayGuiScreen(null);
    }

    /** The entity the camera sees from: the player. */
    public game.core.entity.Entity getViewEntity() {
        // Always the player here; the game returns its render view entity, which can be set to
        // another entity.
        return player;
    }

    /** The camera is where the player is. */
    public void refreshRenderInfo() {
        RenderManager.renderPosX = player.posX;
        RenderManager.renderPosY = player.posY;
        RenderManager.renderPosZ = player.posZ;
    }

    public game.core.client.render.entity.ItemStackRenderer getItemRenderer() {
        return renderManager.itemRenderer;
    }

    /** The model manager: the item renderer's. */
    public game.engine.client.resources.model.ModelManager getModelManager() {
        return getItemRenderer().getItemModelMesher().getLoader();
    }

    public RenderManager getRenderView() {
        return renderManager;
    }

    /** getRenderView's other name. */
    public RenderManager getRenderer() {
        return renderManager;
    }

    public boolean isWindowOpen() {
        return windowOpen;
    }

    /** Loads a world with the local player standing on it, connected to a new built-in server (a server world's own server;
     *  it has its saved data already). */
    public void loadWorld(World newWorld, String playerName) {
        server = newWorld instanceof ServerLevel ? ((ServerLevel) newWorld).getServer() : new MinecraftServer();
        server.worldServers[0] = newWorld;
        world = theWorld = newWorld;
        newWorld.effects = effectRenderer;
        effectRenderer.clearEffects();
        if (!(newWorld instanceof ServerLevel)) {
            newWorld.setDataStorage(new SavedDataStorage(new StorageDirectory(new File(gameDir, "data"))));
        }
        try {
            newWorld.loadChunks(new File(gameDir, "world"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        loadBlockModels();
        controller = playerController = new PlayerController(this, new NetworkManager(server, playerName));
        player = thePlayer = playerController.createClientPlayer(newWorld, new StatsWriter());
        playerController.setPlayerCapabilities(player);
        BlockPos spawn = newWorld.getSpawnPoint();
        newWorld.loadChunksAround(spawn);
        player.setPosition(spawn.getX() + 0.5D, newWorld.getGroundLevel(spawn.getX() + 0.5D, 256.0D, spawn.getZ() + 0.5D), spawn.getZ() + 0.5D);
        newWorld.spawnEntityInWorld(player);
        // A player who starts in another dimension arrives there as through a portal.
        if (newWorld.portalPathFinder != null && newWorld.provider.getDimensionId() != 0) {
            newWorld.portalPathFinder.onTick(player, player.rotationYaw);
        }
        connection = player.connection;
        player.connection.sendPacket(new net.minecraft.network.handshake.client.C00Handshake(net.minecraft.network.EnumConnectionState.LOGIN));
        server.join(player.connection, player.posX, player.posY, player.posZ);
    }

    /** Maps each registered block's states to their model variants (air has no model, fire's age is not drawn), bakes them and the items' models. */
    private void loadBlockModels() {
        if (stateModels == null) {
            blockStateMapper.exclude(Blocks.AIR);
            blockStateMapper.put(Blocks.FIRE, new PropertyVariantProvider.Builder().ignore(FireBlock.AGE).build());
            stateModels = blockStateMapper.resolve();
        }
        blockModels = new game.core.client.renderer.BlockModelShapes(stateModels, resourceManager);
        getItemRenderer().loadModels();
    }

    public SoundHandler getSoundHandler() {
        return soundHandler;
    }

    /** The block face that the player looks at within its reach, or null. */
    public MovingObjectPosition objectMouseOver() {
        // The game keeps this as a field that its renderer refreshes, and it can also hold an
        // entity. Here it is worked out on each call by stepping 0.05 blocks along the look ray
        // from the eyes. It returns the first non-air, non-liquid block entered, with the side
        // whose offset leads back to the previous block. For example, looking straight down from
        // eye height 65.62 gives dy = -1, and the step that enters block y 64 returns the side
        // pointing up. A step that changes two coordinates at once matches no side, so the ray
        // goes on.
        float yaw = (float) Math.toRadians(player.rotationYaw);
        float pitch = (float) Math.toRadians(player.rotationPitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.posX, y = player.posY + player.getEyeHeight(), z = player.posZ;
        BlockPos last = new BlockPos(x, y, z);
        for (double d = 0.0D; d <= playerController.getBlockReachDistance(); d += 0.05D) {
            BlockPos pos = new BlockPos(x + dx * d, y + dy * d, z + dz * d);
            Material material = world.getBlockState(pos).getMaterial();
            if (!pos.equals(last) && material != Material.AIR && !material.isLiquid()) {
                for (Direction side : Direction.values()) {
                    if (pos.offset(side).equals(last)) {
                        return new MovingObjectPosition(pos, side, new Vec3(x + dx * d, y + dy * d, z + dz * d));
                    }
                }
            }
            last = pos;
        }
        return null;
    }

    /** The left mouse button in the game: the mob under the crosshair (within 3 blocks) is attacked. */
    public void leftClickMouse() {
        // Only a mob within 3 blocks is attacked; the game's left click also digs the block looked
        // at and swings the arm, which nothing here does.
        game.core.entity.Mob pointed = renderer.getMouseOver(player, 3.0D);
        if (pointed != null) {
            playerController.attackEntity(player, pointed);
        }
    }

    /** The right mouse button in the game: the held item is used on the block looked at, else in the air. */
    public void rightClickMouse() {
        // No use delay is set here, so every press uses the item at once, where the game waits
        // four ticks between uses and can also use the item on an entity. After a successful block
        // use, an emptied stack is removed from the held slot.
        ItemStack held = player.inventory.getCurrentItem();
        MovingObjectPosition hit = objectMouseOver();
        if (hit != null && playerController.onPlayerRightClick(player, world, held, hit.getBlockPos(), hit.sideHit, hit.hitVec)) {
            if (held != null && held.stackSize == 0) {
                player.inventory.mainInventory[player.inventory.currentItem] = null;
            }
            return;
        }
        if (held != null) {
            playerController.sendUseItem(player, world, held);
        }
    }

    /** The entity that the view follows: the local player. */
    public LocalPlayer getWorldContext() {
        return player;
    }

    /** getWorldContext's other name. */
    public LocalPlayer getCameraEntity() {
        return getWorldContext();
    }

    public void printChatMessage(TextComponent line) {
        chatOut.println(line.getUnformattedText());
        ingameGui.getChatGui().printChatMessage(line, fontRenderer);
    }

    /** Types a line into the chat box; the next tick sends it. */
    public void type(String line) {
        typed.add(line);
    }

    /** Shows the screen (null: back to the game); the screen it replaces is closed first. */
    public void displayGuiScreen(Screen screen) {
        // In the game, a null screen with no world opens the main menu and with a dead player the
        // game-over screen, and the mouse is grabbed or released; here null just clears the
        // screen.
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        if (screen != null) {
            ScaledResolution size = new ScaledResolution(this);
            screen.setWorldAndResolution(this, size.getScaledWidth(), size.getScaledHeight());
        }
    }

    /** Another name of displayGuiScreen (the message screen's). */
    public void displayScreen(Screen screen) {
        displayGuiScreen(screen);
    }

    /** A menu item's action: the screen that it opens. */
    public void handle(Screen screen) {
        displayGuiScreen(screen);
    }

    /** A menu item without an action: back to the game. */
    public void handleDefault() {
        displayGuiScreen(null);
    }

    /** A key goes to the open screen; in the game, to the client's key handling. */
    public void keyPressed(int key) {
        keyTyped(key, (char) 0);
    }

    private void keyTyped(int key, char character) {
        if (currentScreen != null) {
            screenInput(new InputEvent(InputEvent.Type.KEY, mouseX, mouseY, -1, key, character));
        } else {
            Client.instance.onKey(key);
            // Only the inventory key, the chat key and, in spectator mode, keys 1 to 9 do anything
            // here. The game also handles its other bindings, such as the number keys picking a
            // hotbar slot outside spectator mode.
            if (player != null && playerController.isSpectator() && key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
                ingameGui.spectatorGui.selectSlot(key - Keyboard.KEY_1);
            } else if (player != null && key == gameSettings.keyBindInventory.keyCode) {
                if (playerController.isRidingHorse()) {
                    player.sendQueue.sendPacket(new net.minecraft.network.play.client.C0BPacketEntityAction(player, net.minecraft.network.play.client.C0BPacketEntityAction.Action.OPEN_INVENTORY));
                } else {
                    player.addStat(__i.__s.__t.Achievements.OPEN_INVENTORY);
                    displayGuiScreen(new game.core.client.gui.inventory.CraftingGui(player.inventory));
                }
            } else if (player != null && key == gameSettings.keyBindChat.keyCode) {
                displayGuiScreen(new game.core.client.gui.GuiChatScreen());
            }
        }
    }

    /** The pointer moves to (x, y), in scaled coordinates, and presses the button there. */
    public void mouseClicked(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        mouseButton = button;
        if (currentScreen == null && button == 0 && player != null) {
            leftClickMouse();
        }
        if (currentScreen == null && button == 1 && player != null) {
            rightClickMouse();
        }
        if (currentScreen == null && button == 2 && player != null && playerController.isSpectator()) {
            ingameGui.spectatorGui.toggleMenu();
        }
        screenInput(new InputEvent(InputEvent.Type.PRESS, x, y, button, 0, (char) 0));
    }

    public void mouseReleased(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        screenInput(new InputEvent(InputEvent.Type.RELEASE, x, y, button, 0, (char) 0));
    }

    private void screenInput(InputEvent event) {
        if (currentScreen != null) {
            try {
                currentScreen.dispatch(event);
            } catch (IOException e) {
                System.err.println("Screen input: " + e);
            }
        }
    }

    public void runTick() {
        lastTick = System.nanoTime();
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
                    keyTyped(Keyboard.getEventKey(), Keyboard.getEventCharacter());
                }
            }
            for (KeyBinding key : gameSettings.movementKeys) {
                key.pressed = currentScreen == null && Keyboard.isKeyDown(key.keyCode);
            }
            gameSettings.keyBindPlayerList.pressed = currentScreen == null && Keyboard.isKeyDown(gameSettings.keyBindPlayerList.keyCode);
            ScaledResolution size = new ScaledResolution(this);
            while (Mouse.next()) {
                int x = Mouse.getEventX() / size.getScaleFactor();
                int y = size.getScaledHeight() - Mouse.getEventY() / size.getScaleFactor() - 1;
                if (Mouse.getEventButton() < 0) {
                    mouseX = x;
                    mouseY = y;
                } else if (Mouse.getEventButtonState()) {
                    mouseClicked(x, y, Mouse.getEventButton());
                } else {
                    mouseReleased(x, y, Mouse.getEventButton());
                }
            }
        }
        if (player != null && currentScreen == null && player.isPlayerSleeping()) {
            displayGuiScreen(new game.core.client.gui.GuiStopSleeping());
        } else if (currentScreen instanceof game.core.client.gui.GuiStopSleeping && !player.isPlayerSleeping()) {
            displayGuiScreen(null);
        }
        if (currentScreen != null) {
            currentScreen.updateScreen();
        }
        ingameGui.updateTick();
        if (playerController != null) {
            playerController.updateController();
        }
        if (world != null) {
            world.tick();
            if (player != null) {
                animateBlocks();
            }
            effectRenderer.updateEffects();
        }
        textureManager.getAtlas().updateAnimations();
    }

    /** The display ticks' own random numbers (the world's stay for its block ticks). */
    private final java.util.Random random = new java.util.Random();

    /** The blocks' display ticks at random spots around the player (drips, smoke and the like). */
    private void animateBlocks() {
        BlockPos at = new BlockPos(player);
        for (int i = 0; i < 1000; i++) {
            BlockPos pos = at.add(random.nextInt(16) - random.nextInt(16), random.nextInt(16) - random.nextInt(16), random.nextInt(16) - random.nextInt(16));
            BlockState state = world.getBlockState(pos);
            state.getBlock().randomDisplayTick(world, pos, state, random);
        }
    }

    /**
     * Draws a frame (window open only): the client's overlay over the world, then the open screen,
     * in scaled GUI coordinates.
     */
    public void runFrame() {
        if (!windowOpen) {
            return;
        }
        countFrame();
        ScaledResolution size = new ScaledResolution(this);
        getFramebuffer().bindFramebuffer(true);
        boolean underWater = world != null && player != null
                && game.core.client.render.ProjectionHelper.trace(world, player, camera.partialTicks).getMaterial() == Material.WATER;
        // A fixed sky blue, or dark blue when the eyes are in water; the game clears to its fog
        // colour, which follows the biome, the time of day and the weather.
        GL11.glClearColor(underWater ? 0.02F : 0.47F, underWater ? 0.02F : 0.65F, underWater ? 0.2F : 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        boolean shader = renderer.beginShader();
        if (world != null && player != null) {
            renderWorld();
        }
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, size.getExactWidth(), (double) displayHeight / size.getScaleFactor(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        if (world != null) {
            ingameGui.renderGameOverlay(size, camera.partialTicks);
        }
        if (world != null && Client.instance != null) {
            Client.instance.drawOverlay(size.getScaledWidth(), size.getScaledHeight());
        }
        if (shader) {
            renderer.endShader();
        }
        if (currentScreen != null) {
            currentScreen.drawScreen(mouseX, mouseY, 0.0F);
        }
        achievementPopup.render();
        getFramebuffer().unbindFramebuffer();
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        getFramebuffer().draw(displayWidth, displayHeight);
        Display.update();
        if (Display.isCloseRequested()) {
            running = false;
        }
    }

    /** Frames drawn in the last whole second. */
    public static int getFps() {
        return fps;
    }

    private static void countFrame() {
        long second = System.currentTimeMillis() / 1000L;
        if (second != fpsSecond) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            fpsSecond = second;
        }
        framesThisSecond++;
    }

    /** The world from the player's eyes, then the client's render pass. */
    private void renderWorld() {
        // Partial ticks are the time since runTick began divided by 50 ms and capped at 1, so 25
        // ms gives 0.5; the game takes this fraction from its timer instead.
        camera.partialTicks = Math.min(1.0F, (System.nanoTime() - lastTick) / 5.0E7F);
        refreshRenderInfo();
        renderer.setup(camera.partialTicks);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        worldRenderer.render(world, RenderManager.renderPosX, RenderManager.renderPosY, RenderManager.renderPosZ);
        worldRenderer.renderClouds(this, world, camera.partialTicks);
        renderManager.renderEntities(world, textureManager, camera.partialTicks);
        BlockEntityRenderDispatcher.staticPlayerX = RenderManager.renderPosX;
        BlockEntityRenderDispatcher.staticPlayerY = RenderManager.renderPosY;
        BlockEntityRenderDispatcher.staticPlayerZ = RenderManager.renderPosZ;
        BlockEntityRenderDispatcher.INSTANCE.prepare(world, textureManager, fontRenderer, player, camera.partialTicks);
        game.core.client.render.RenderHelper.enableStandardItemLighting();
        for (app.game.tileentity.TileEntity tileEntity : world.getLoadedTileEntities()) {
            BlockEntityRenderDispatcher.INSTANCE.render(tileEntity, camera.partialTicks, -1);
        }
        game.core.client.render.RenderHelper.disableStandardItemLighting();
        effectRenderer.renderParticles(player, camera.partialTicks);
        EventManager.call(new RenderEvent(camera.partialTicks));
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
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
            // One tick and one frame run per 50 ms slot. Slots are counted from the start, so a
            // late step is followed by shorter sleeps but never by extra ticks. The game draws
            // frames as fast as it can and lets its timer run several ticks to catch up.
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
        world.getDataStorage().saveDirty();
        try {
            world.saveChunks(new File(gameDir, "world"));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        closeWindow();
    }

    public void closeWindow() {
        if (windowOpen) {
            Display.destroy();
            windowOpen = false;
        }
    }

    public void shutdown() {
        running = false;
    }
}
