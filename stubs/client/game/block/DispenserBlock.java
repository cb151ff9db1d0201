// Stand-in for the dispenser block's item behaviours (the first commit's Dispenser, not yet in the
// build, holds the same registry): what each item does when dispensed, and the facing in the block
// data's low three bits.
package client.game.block;

import client.game.dispenser.DefaultDispenseBehavior;
import client.game.dispenser.DispenseBehavior;
import client.game.item.Item;
import game.core.util.Direction;

import java.util.HashMap;
import java.util.Map;

public class DispenserBlock {
    public static final Map<Item, DispenseBehavior> behaviorRegistry = new HashMap<>();
    private static final DispenseBehavior DEFAULT = new DefaultDispenseBehavior();

    public static DispenseBehavior getBehavior(Item item) {
        return behaviorRegistry.getOrDefault(item, DEFAULT);
    }

    public static Direction getFacing(int meta) {
        return Direction.values()[Math.min(meta & 7, 5)];
    }
}
