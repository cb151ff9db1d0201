package __f.__s.__z;

import client.core.module.ModuleManager;
import client.main.module.Module;

/**
 * The client's modules by name, as the game's classes look them up.
 */
public class Config {
    public static Module get(String name) {
        return ModuleManager.get(name);
    }
}
