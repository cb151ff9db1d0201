/*
 * Two boolean settings, both created with true, built once when the class loads and known by their
 * key strings; ClientSettings inherits them unchanged.
 */
package mod.core.module.setting;

import client.core.Setting;

/**
 * The client's own settings, saved with the modules' settings: snow behind the click GUI, and a
 * sound with each notification.
 */
public class Settings {
    public static final Setting<Boolean> particles = new Setting<Boolean>("ClickGui_Particles", true);
    public static final Setting<Boolean> notificationSound = new Setting<Boolean>("Notifications_Sound", true);
}
