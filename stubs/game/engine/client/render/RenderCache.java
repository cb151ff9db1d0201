// Stand-in for the game's render cache: an entry made for a render state, with its data and size.
package game.engine.client.render;

import game.engine.client.render.state.RenderState;

public class RenderCache {
    public static class Entry {
        public final RenderState state;
        public final Object data;
        public final int size;

        public Entry(RenderState state, Object data, int size) {
            this.state = state;
            this.data = data;
            this.size = size;
        }
    }
}
