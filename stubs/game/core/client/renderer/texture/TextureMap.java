// Stand-in for the game's block texture atlas: the sprites by name, each on a row of its own in the
// order first asked for (no images are stitched here).
package game.core.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextureMap {
    private static final int ROWS = 64;
    private final Map<String, Sprite> sprites = new LinkedHashMap<>();

    public Sprite getSprite(String name) {
        return sprites.computeIfAbsent(name, n -> new Sprite(n, 0.0F, 1.0F, sprites.size() / (float) ROWS, (sprites.size() + 1) / (float) ROWS));
    }
}
