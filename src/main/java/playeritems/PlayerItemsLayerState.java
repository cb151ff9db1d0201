/*
 * Extends the base layer, tile-positioned, and also keeps its own reference to the construction
 * state so getLayerState can return it.
 */
package playeritems;

import game.engine.client.data.LayerData;
import game.engine.client.layer.LayerBase;

public class PlayerItemsLayerState extends LayerBase implements LayerStateSource {
   private LayerData.State layerState = null;

   public PlayerItemsLayerState(int tileX, int tileY, int tileWidth, LayerData.State state) {
      super(tileX, tileY, tileWidth, state);
      this.layerState = state;
   }

   @Override
   public LayerData.State getLayerState() {
      return this.layerState;
   }
}
