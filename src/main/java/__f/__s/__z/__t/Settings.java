package __f.__s.__z.__t;

import client.core.Setting;

/**
 * The client's own settings that the game's classes read: whether the local player wears the client's cape.
 */
public class Settings {
    public static final Setting<Boolean> customCape = new Setting<>("customCape", false);
}
