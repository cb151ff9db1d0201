// Stand-in: what a render list draws its sections' faces for (a render layer, RenderLayer).
package game.core.util;

public interface Vec3Sink {
}
