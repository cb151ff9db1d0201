// Stand-in for the game's default player skin.
package app.core.client.resources;

import game.core.util.ResourceLocation;

public class DefaultSkins {
    private static final ResourceLocation DEFAULT = new ResourceLocation("textures/entity/steve.png");

    public static ResourceLocation getDefault() {
        return DEFAULT;
    }
}
