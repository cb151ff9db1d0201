/*
 * Checks a symmetric table of flags over pairs of directions. A pair set in one order reads the
 * same in the other order, a set of directions marks every pair drawn from it, and fill overwrites
 * every entry.
 */
package app.engine.runtime.layout.selection;

import game.core.util.Direction;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;

import static org.junit.jupiter.api.Assertions.*;

/** The table marks pairs of faces either way round; a set marks every pair within it. */
class PairTableTest {
    @Test
    void pairsAreOrderFreeAndASetMarksAllItsPairs() {
        PairTable table = new PairTable();
        table.set(Direction.UP, Direction.NORTH, true);
        assertTrue(table.get(Direction.NORTH, Direction.UP));
        assertFalse(table.get(Direction.UP, Direction.SOUTH));
        table.set(EnumSet.of(Direction.WEST, Direction.EAST, Direction.DOWN));
        assertTrue(table.get(Direction.EAST, Direction.DOWN));
        // A set also marks each face paired with itself, so WEST with WEST reads true.
        assertTrue(table.get(Direction.WEST, Direction.WEST));
        assertFalse(table.get(Direction.WEST, Direction.NORTH));
        // Pins one row of the text form exactly, so a change to the toString layout fails here;
        // the message prints the whole table.
        assertTrue(table.toString().contains("\nU n   Y n n n\n"), table.toString());
        table.fill(true);
        assertTrue(table.get(Direction.SOUTH, Direction.NORTH));
        table.fill(false);
        assertFalse(table.get(Direction.UP, Direction.NORTH));
    }
}
