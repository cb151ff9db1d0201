// Stand-in for the game's true/false block-state property.
package game.core.block.property;

import java.util.Arrays;
import java.util.Collection;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return Arrays.asList(Boolean.FALSE, Boolean.TRUE);
    }
}
