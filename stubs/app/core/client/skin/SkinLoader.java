// Stand-in for the game's skin manager: a player's skin texture is named after the player and
// registered with the texture manager when asked for; there is no skin service to download it
// from, so it stays without an image (nothing is drawn).
package app.core.client.skin;

import game.core.client.GameClient;
import game.core.client.render.ThreadDownloadImageData;
import game.core.util.ResourceLocation;

public class SkinLoader {
    public static ResourceLocation getSkin(String name) {
        return new ResourceLocation("skins/" + name);
    }

    public static void loadSkin(ResourceLocation skin, String name) {
        if (GameClient.getInstance().getTextureManager().getTexture(skin) == null) {
            GameClient.getInstance().getTextureManager().loadTexture(skin, new ThreadDownloadImageData(null, null, app.core.client.resources.DefaultSkins.getDefault(), null));
        }
    }
}
