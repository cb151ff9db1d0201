// Stand-in for the game's per-image buffer state, which an image hook may keep; it holds nothing here.
package game.core.client.render;

public class BufferState {
}
