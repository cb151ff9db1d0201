// Stand-in for the game's facing block-state property: the faces that the filter allows.
package client.game.block.property;

import com.google.common.base.Predicate;
import game.core.block.property.EnumProperty;
import game.core.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Predicate<Direction> filter) {
        super(name, Direction.class, filter);
    }

    public static DirectionProperty create(String name, Predicate<Direction> filter) {
        return new DirectionProperty(name, filter);
    }
}
