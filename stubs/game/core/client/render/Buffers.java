// Stand-in: the game's GL memory helper under the name the camera helper uses (GlAllocation).
package game.core.client.render;

import game.core.client.renderer.GlAllocation;

public class Buffers extends GlAllocation {
}
