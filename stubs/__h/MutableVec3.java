// Stand-in for the game's movable block-grid vector: set moves it (the iterators hand out one each).
package __h;

import __i.__s.__r.Vec3;

public class MutableVec3 extends Vec3 {
    public MutableVec3(double x, double y, double z) {
        super(x, y, z);
    }

    public MutableVec3 set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
