// Stand-in: the sheared grid iterator (GridIterator) under the name the sweep iterator uses.
package __s.__s;

import __i.__s.__r.Vec3;
import client.misc.GridIterator;

public class LineIterator extends GridIterator {
    public LineIterator(Vec3 start, Vec3 end, double yDelta, double zDelta) {
        super(start, end, yDelta, zDelta);
    }
}
