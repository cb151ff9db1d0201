/*
 * Pairs a render state with a cache entry that is built lazily from that state.
 */
package playeritems;

import game.engine.client.render.RenderCache;
import game.engine.client.render.state.RenderState;

public class PlayerItemsRenderState {
   private RenderState state;
   private RenderCache.Entry cache;

   public RenderState getState() {
      return this.state;
   }

   public void setState(RenderState state) {
      this.state = state;
      // Dropping the entry forces getCache to rebuild it from the new state instead of returning
      // one built from the old.
      this.cache = null;
   }

   public RenderCache.Entry getCache() {
      if(this.cache == null) {
         this.cache = new RenderCache.Entry(this.state, null, 0);
      }

      return this.cache;
   }
}
