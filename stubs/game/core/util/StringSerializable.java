// Stand-in for the game's named values: the name under which a value is written out.
package game.core.util;

public interface StringSerializable {
    String getName();
}
