/*
 * Keeps a yes/no flag for every ordered pair of Direction values in one BitSet, written so that
 * (a,b) and (b,a) always agree, and can print the matrix as a lettered text grid.
 */
package app.engine.runtime.layout.selection;

import java.util.BitSet;
import java.util.Set;

import game.core.util.Direction;

public class PairTable {

    private static final int cellCount = Direction.values().length;

    // symmetric cellCount x cellCount matrix of flags
    private final BitSet bits = new BitSet(cellCount * cellCount);

    public void set(Set<Direction> set) {
        // Marks every pair drawn from the set, including each direction paired with itself.
        for (Direction a : set)
            for (Direction b : set)
                set(a, b, true);
    }
    /**
     * Pair (a,b) lives at bit a.ordinal() + b.ordinal() * cellCount, and both mirrored bits are
     * written: ordinals 1 and 2 set bits 1+2n and 2+n.
     */
    public void set(Direction a, Direction b, boolean val) {
        bits.set(a.ordinal() + b.ordinal() * cellCount, val);
        bits.set(b.ordinal() + a.ordinal() * cellCount, val);
    }
    public void fill(boolean val) {
        bits.set(0, bits.size(), val);
    }
    public boolean get(Direction a, Direction b) {
        return bits.get(a.ordinal() + b.ordinal() * cellCount);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(' ');
        for (Direction c : Direction.values()) sb.append(' ').append(c.toString().toUpperCase().charAt(0));
        sb.append('\n');
        for (Direction a : Direction.values()) {
            sb.append(a.toString().toUpperCase().charAt(0));
            for (Direction b : Direction.values())
                if (a == b) {sb.append("  ");} else {boolean q = get(a,b); sb.append(' ').append(q ? 'Y' : 'n');}
            sb.append('\n');
        }
        return sb.toString();
    }
}
