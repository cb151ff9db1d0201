package __i.__s.__o.__j.__h;

import game.core.util.Direction;

import java.util.BitSet;
import java.util.Set;

/**
 * Which faces of a chunk section see each other through its open cells.
 */
public class VisibilityData {
    private static final int COUNT = Direction.values().length;
    private final BitSet bits = new BitSet(COUNT * COUNT);

    /** The faces of one open region all see each other. */
    public void addFaces(Set<Direction> faces) {
        for (Direction from : faces) {
            for (Direction to : faces) {
                setVisible(from, to, true);
            }
        }
    }

    public void setVisible(Direction from, Direction to, boolean visible) {
        bits.set(from.ordinal() + to.ordinal() * COUNT, visible);
        bits.set(to.ordinal() + from.ordinal() * COUNT, visible);
    }

    public void setFullyVisible(boolean visible) {
        bits.set(0, COUNT * COUNT, visible);
    }

    public boolean isVisible(Direction from, Direction to) {
        return bits.get(from.ordinal() + to.ordinal() * COUNT);
    }
}
