/*
 * Checks both iterators by collecting every Vec3 they yield, as strings, in order, and comparing
 * the whole sequence.
 */
package client.misc;

import __i.__s.__r.Vec3;
import __s.__s.SweepIterator;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The grid iterator walks x steps with sliding y and z windows; the sweep iterator follows a line
 * with it along its longest axis, in either direction.
 */
class LineIteratorsTest {
    private static List<String> points(Iterator<Vec3> it) {
        List<String> all = new ArrayList<>();
        while (it.hasNext()) {
            all.add(it.next().toString());
        }
        return all;
    }

    @Test
    void gridWindowsComeFromEachAxis() {
        List<String> all = points(new GridIterator(new Vec3(0, 10, 20), new Vec3(2, 12, 22), 0.0D, 0.0D));
        // From (0, 10, 20) to (2, 12, 22) the end is left out on each axis. x takes 0 and 1, and
        // for each x, y takes 10 and 11, each with z 20 and 21: 2 × 2 × 2 = 8 points.
        assertEquals(List.of("(0, 10, 20)", "(0, 10, 21)", "(0, 11, 20)", "(0, 11, 21)",
                "(1, 10, 20)", "(1, 10, 21)", "(1, 11, 20)", "(1, 11, 21)"), all);
        // Equal x bounds mean no x steps, so nothing is yielded even though y and z have ranges.
        assertFalse(new GridIterator(new Vec3(0, 10, 20), new Vec3(0, 12, 22), 0.0D, 0.0D).hasNext(), "no x steps");
    }

    @Test
    void sweepFollowsTheLineBothWays() {
        // From (0, 0, 0) to (4, 2, 0) x is the longest axis. Four points come out with y rising
        // once per two x steps, and the end point is left out. The reverse run starts at (4, 2, 0)
        // and leaves out (0, 0, 0).
        assertEquals(List.of("(0, 0, 0)", "(1, 0, 0)", "(2, 1, 0)", "(3, 1, 0)"),
                points(new SweepIterator(new Vec3(0, 0, 0), new Vec3(4, 2, 0), 0, 0)));
        assertEquals(List.of("(4, 2, 0)", "(3, 2, 0)", "(2, 1, 0)", "(1, 1, 0)"),
                points(new SweepIterator(new Vec3(4, 2, 0), new Vec3(0, 0, 0), 0, 0)));
        // Along z from 0 to 2 gives two steps. Thickness 1 and 1 puts a 3 × 3 block of points at
        // each step, so 18 in all.
        assertEquals(9 * 2, points(new SweepIterator(new Vec3(0, 0, 0), new Vec3(0, 0, 2), 1, 1)).size(), "along z, 3x3 thick");
    }
}
