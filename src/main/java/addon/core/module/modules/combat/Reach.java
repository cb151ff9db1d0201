package addon.core.module.modules.combat;

import client.core.Setting;
import client.main.module.Category;
import client.main.module.Module;

/**
 * Module "Reach": while it is on, the player controller reaches blocks as far as its range.
 */
public class Reach extends Module {
    public static Setting<Double> range = new Setting<Double>("Reach_Range", 6.0D, 3.0D, 6.0D, 0.1D);

    public Reach() {
        super("Reach", Category.COMBAT);
    }
}
