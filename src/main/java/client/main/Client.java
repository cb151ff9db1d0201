package client.main;

import client.base.module.impl.misc.CommandsModule;
import client.main.module.Module;
import client.main.util.registry.ModuleInfo;
import client.main.util.registry.ModuleRegistry;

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
    public Config config;
    private final List<Module> modules = new ArrayList<Module>();

    public Client(File gameDir) {
        instance = this;
        this.config = new Config(new File(gameDir, "client.properties"));
    }

    /**
     * Creates the modules, lists them by name and applies the saved config.
     */
    public void start() {
        this.modules.add(new CommandsModule());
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
        for (Module module : this.modules) {
            if (module.getKey() == key) {
                module.toggle();
            }
        }
    }
}
