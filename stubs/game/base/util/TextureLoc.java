// Stand-in: the game's resource name under the name the title screen uses.
package game.base.util;

import game.core.util.ResourceLocation;

public class TextureLoc extends ResourceLocation {
    public TextureLoc(String path) {
        super(path);
    }
}
