package mod.core.settings.options;

import mod.core.module.setting.Settings;

/**
 * The client's settings under the name that the notifications use.
 */
public class ClientSettings extends Settings {
}
