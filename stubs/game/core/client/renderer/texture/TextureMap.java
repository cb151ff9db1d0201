// Stand-in for the game's block texture atlas: the sprites by name, each on a row of its own in the
// order first asked for (no images are stitched here); the compass and clock are animated.
package game.core.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureMap {
    private static final int ROWS = 64;
    public static final game.core.util.ResourceLocation locationBlocksTexture = game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE;
    private final Map<String, Sprite> sprites = new LinkedHashMap<>();

    public TextureMap() {
        sprites.put("items/compass", new game.client.core.render.texture.TargetFollowAnimation("items/compass"));
        sprites.put("items/clock", new game.client.core.render.texture.WanderAnimation("items/clock"));
    }

    /** Each tick: the animated sprites (the compass and the clock) pick their frames. */
    public void updateAnimations() {
        for (Sprite sprite : sprites.values()) {
            if (sprite instanceof game.client.core.render.texture.AnimatedSprite) {
                ((game.client.core.render.texture.AnimatedSprite) sprite).update();
            }
        }
    }

    /**
     * An unknown name gets a new sprite on the next row in this stub, unlike the game's atlas,
     * which returns its missing-texture sprite.
     */
    public Sprite getSprite(String name) {
        return sprites.computeIfAbsent(name, n -> new Sprite(n, 0.0F, 1.0F, sprites.size() / (float) ROWS, (sprites.size() + 1) / (float) ROWS));
    }
}
