package client.main;

import __f.__s.__z.__t.__f.ArrayListHud;
import __f.__s.__z.__t.__z.JesusMode;
import addon.core.module.modules.combat.Reach;
import client.base.module.impl.misc.CommandsModule;
import client.base.module.impl.misc.XrayModule;
import client.core.module.impl.render.BlockESP;
import client.core.module.impl.movement.NoFall;
import client.core.module.modules.movement.Freecam;
import client.core.module.impl.movement.NoSlow;
import client.core.module.impl.movement.Safewalk;
import client.core.module.impl.movement.Sprint;
import client.core.module.impl.combat.BowAimbot;
import client.core.module.impl.combat.FuckerModule;
import client.core.module.impl.player.AutoTool;
import client.main.module.impl.misc.Blink;
import client.core.module.impl.movement.Strafe;
import client.main.module.impl.misc.NoRotate;
import client.core.util.Render;
import client.core.util.render.font.Fonts;
import client.main.module.Module;
import client.main.util.registry.ModuleInfo;
import client.main.util.registry.ModuleRegistry;
import game.core.client.GameClient;
import mod.core.gui.clickgui.BlurParticleScreen;
import mod.core.module.setting.Settings;
import mod.core.ui.Notification;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cheat client: its modules, their config, and the key handling that toggles them.
 */
public class Client {
    public static Client instance;
    public static boolean chatEnabled;
    public static String windowTitle = "Client";
    public static final Fonts fonts = new Fonts();
    /** The key that opens the click GUI. */
    public static int guiKey = Keyboard.KEY_RSHIFT;
    public Config config;
    private final List<Module> modules = new ArrayList<Module>();
    public final List<Notification> notifications = new ArrayList<Notification>();
    private BlurParticleScreen clickGui;

    public Client(File gameDir) {
        instance = this;
        this.config = new Config(new File(gameDir, "client.properties"));
    }

    /**
     * Creates the modules, lists them by name and applies the saved config.
     */
    public void start() {
        this.modules.add(new CommandsModule());
        this.modules.add(new ArrayListHud());
        this.modules.add(new Sprint());
        this.modules.add(new Safewalk());
        this.modules.add(new NoFall());
        this.modules.add(new NoSlow());
        this.modules.add(new Strafe());
        this.modules.add(new JesusMode());
        this.modules.add(new Freecam());
        this.modules.add(new NoRotate());
        this.modules.add(new Blink());
        this.modules.add(new FuckerModule());
        this.modules.add(new BowAimbot());
        this.modules.add(new AutoTool());
        this.modules.add(new BlockESP());
        this.modules.add(new XrayModule());
        this.modules.add(new Reach());
        this.modules.add(new mod.core.feature.ItemPhysic());
        this.modules.add(new modules.TextColorHelper());
        // The client's own settings are made before the config is applied to them.
        Settings.particles.getKey();
        for (Module module : this.modules) {
            ModuleRegistry.getEntries().add(new ModuleInfo(module.getName(), module.getName()));
        }
        this.config.load();
    }

    public List<Module> getModules() {
        return this.modules;
    }

    /**
     * The module of that name, whatever its case; null when there is none.
     */
    public Module getModule(String name) {
        ModuleInfo info = ModuleRegistry.findByName(name);
        if (info != null) {
            for (Module module : this.modules) {
                if (module.getName().equals(info.getName())) {
                    return module;
                }
            }
        }
        return null;
    }

    /**
     * A key pressed in the game window toggles each module bound to it.
     */
    public void onKey(int key) {
        if (key == guiKey) {
            GameClient.getInstance().displayGuiScreen(this.clickGui == null ? this.clickGui = new BlurParticleScreen() : this.clickGui);
            return;
        }
        for (Module module : this.modules) {
            if (module.getKey() == key) {
                module.toggle();
            }
        }
    }

    /**
     * Drawn over the game each frame: the module list, then the notifications, stacked upwards
     * from the bottom right; each is dropped once it has slid out.
     */
    public void drawOverlay(int width, int height) {
        Render.frame();
        for (Module module : this.modules) {
            if (module instanceof ArrayListHud && module.isEnabled()) {
                ((ArrayListHud) module).draw(width);
            }
        }
        double y = height - 20;
        for (Notification notification : new ArrayList<Notification>(this.notifications)) {
            notification.render(y, y);
            y -= notification.getHeight() + 3;
            if (notification.isGone()) {
                this.notifications.remove(notification);
            }
        }
    }
}
