// Stand-in: a block state as the camera helper reads the one at a point (BlockState).
package game.core.block.state;

import game.core.block.BlockHit;
import game.core.block.property.Property;

public interface Trace {
    BlockHit getBlock();

    <T extends Comparable<T>> T getValue(Property<T> property);
}
