// Stand-in for what hands on a layer's state (the player items' layer).
package playeritems;

import game.engine.client.data.LayerData;

public interface LayerStateSource {
    LayerData.State getLayerState();
}
