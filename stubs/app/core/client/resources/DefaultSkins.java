// Stand-in for the game's default player skins: by the player's id, the wide-armed skin and model
// ("default") or the slim one ("slim").
package app.core.client.resources;

import game.core.util.ResourceLocation;

public class DefaultSkins {
    private static final ResourceLocation DEFAULT = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation SLIM = new ResourceLocation("textures/entity/alex.png");

    private static boolean slim(java.util.UUID id) {
        return (id.hashCode() & 1) == 1;
    }

    public static ResourceLocation getDefaultSkin(java.util.UUID id) {
        return slim(id) ? SLIM : DEFAULT;
    }

    public static String getSkinType(java.util.UUID id) {
        return slim(id) ? "slim" : "default";
    }

    /** getSkinType's other name. */
    public static String getDefaultSkinType(java.util.UUID id) {
        return getSkinType(id);
    }

    /** getDefault's other name. */
    public static ResourceLocation getDefaultSkin() {
        return DEFAULT;
    }

    /** getDefaultSkin's other name. */
    public static ResourceLocation getSkinForId(java.util.UUID id) {
        return getDefaultSkin(id);
    }

    public static ResourceLocation getDefault() {
        return DEFAULT;
    }
}
