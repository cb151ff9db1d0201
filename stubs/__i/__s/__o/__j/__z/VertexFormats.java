// Stand-in: the game's vertex formats under the fireball renderer's names: QUADS is its vertices' format (position,
// texture, normal).
package __i.__s.__o.__j.__z;

public class VertexFormats extends game.core.client.render.VertexFormats {
    public static final int QUADS = POSITION_TEX_NORMAL;
}
