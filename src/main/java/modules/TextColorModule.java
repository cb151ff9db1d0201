/*
 * Looks the module up by the name TextColorHelper registers, "TextColor"; when no such module
 * exists, isEnabled returns false instead of failing.
 */
package modules;

import client.core.module.ModuleManager;
import client.main.module.Module;

/**
 * Whether the TextColor module (TextColorHelper) is on.
 */
public class TextColorModule {
    public static boolean isEnabled() {
        Module module = ModuleManager.get("TextColor");
        return module != null && module.isEnabled();
    }
}
