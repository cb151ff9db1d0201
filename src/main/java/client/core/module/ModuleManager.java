package client.core.module;

import client.main.Client;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventManager;

/**
 * The client's modules by name.
 */
public class ModuleManager {
    /**
     * The module of that name, whatever its case; null when the client has none.
     */
    public static Module get(String name) {
        return Client.instance.getModule(name);
    }

    /**
     * Puts each enabled module on the event bus again and takes the others off it.
     */
    public void refreshModules() {
        for (Module module : Client.instance.getModules()) {
            if (module.isEnabled()) {
                EventManager.register(module);
            } else {
                EventManager.unregister(module);
            }
        }
    }
}
