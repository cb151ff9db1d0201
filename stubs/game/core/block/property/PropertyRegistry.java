// Stand-in for the game's shared true/false block-state properties by name: one property for each name.
package game.core.block.property;

import java.util.HashMap;
import java.util.Map;

public class PropertyRegistry extends BooleanProperty {
    private static final Map<String, PropertyRegistry> BY_NAME = new HashMap<>();

    private PropertyRegistry(String name) {
        super(name);
    }

    public static PropertyRegistry getProperty(String name) {
        return BY_NAME.computeIfAbsent(name, PropertyRegistry::new);
    }
}
