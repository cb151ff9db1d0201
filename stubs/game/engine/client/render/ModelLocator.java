// Stand-in for the game's item mesh definition: gives the model location of a stack of one item.
package game.engine.client.render;

import __i.__s.__o.__c.__h.VariantLocation;
import client.game.item.ItemStack;

public interface ModelLocator {
    VariantLocation getModelLocation(ItemStack stack);
}
