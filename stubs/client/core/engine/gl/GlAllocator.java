// Stand-in: the game's GL memory helper under the cloud renderer's name; the same calls as GlAllocation.
package client.core.engine.gl;

public class GlAllocator extends game.core.client.renderer.GlAllocation {
}
