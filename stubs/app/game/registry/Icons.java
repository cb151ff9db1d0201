// Stand-in for the game's block icons that the achievement screen's background picks from: one cell of
// the block sheet each (the default, the rare, the deeper and the fallback tiles).
package app.game.registry;

import app.game.icon.IconType;

public class Icons {
    public static final IconType ICON_DEFAULT = new IconType(0);
    public static final IconType ICON_ALT_A = new IconType(1);
    public static final IconType ICON_ALT_B = new IconType(2);
    public static final IconType ICON_TEN = new IconType(3);
    public static final IconType ICON_EIGHT = new IconType(4);
    public static final IconType ICON_GT_FOUR = new IconType(5);
    public static final IconType ICON_GT_ZERO = new IconType(6);
    public static final IconType ICON_FALLBACK = new IconType(7);
}
