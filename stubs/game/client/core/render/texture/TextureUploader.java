// Stand-in for the game's sub-texture upload: the stand-in has no stitched atlas, so the sheet is the
// frames last put at each place (x, y).
package game.client.core.render.texture;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureUploader {
    public static final Map<List<Integer>, int[][]> sheet = new HashMap<>();

    public static void uploadMipmaps(int[][] mipmaps, int width, int height, int x, int y, boolean blur, boolean clamp) {
        sheet.put(List.of(x, y), mipmaps);
    }
}
