// Stand-in for the game's name of a property value, as written in block-state files.
package game.core.util;

public interface StringSerializable {
    default String getName() {
        return toString();
    }
}
