// Stand-in for the game's block render layers: solid, cut-out (with and without mipmaps), translucent.
package game.core.util;

public enum RenderLayer implements Vec3Sink {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
