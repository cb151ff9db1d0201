// Stand-in for the game's "has a name in saved data" type, as the values of enum block-state properties are.
package game.core.util;

public interface StringSerializable {
    default String getName() {
        return toString();
    }
}
