// Stand-in for the game's vertex formats: which attributes a vertex carries.
package game.core.client.render;

public class VertexFormats {
    public static final int POSITION = 0;
    public static final int POSITION_TEX = 1;
    public static final int POSITION_TEX_COLOR = 2;
    public static final int POSITION_TEX_NORMAL = 3;
    public static final int POSITION_COLOR = 5;
    /** A block's vertex: position, colour, texture, light. */
    public static final int BLOCK = 4;
    /** A sprite's and a line's vertex (the fishing hook renderer's names). */
    public static final int QUAD_FORMAT = POSITION_TEX_NORMAL;
    public static final int LINE_FORMAT = POSITION_COLOR;
}
