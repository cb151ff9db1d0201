/*
 * Walks the integer grid points of a box swept from one endpoint towards another, yielding them in
 * the caller's original coordinates. The constructor mirrors the endpoints so every axis
 * increases, picks the axis with the largest share of the direction, and swaps it into the first
 * coordinate before handing bounds and slopes to a LineIterator. next() then undoes the swap and
 * the mirroring on each point LineIterator yields.
 */
package __s.__s;

import __h.MutableVec3;
import __i.__s.__r.Vec3;
import java.util.Iterator;

public class SweepIterator implements Iterator<Vec3> {

    /**
     * Walks points in the mirrored, axis-swapped frame; created once by the constructor.
     */
    private LineIterator line;
    /**
     * Reused as the result of every next() call, so each call overwrites the point returned
     * before.
     */
    private MutableVec3 point = new MutableVec3(0,0,0);
    private int axis = 0;
    /**
     * Each is -1 where the constructor mirrored that axis, else 1; next() multiplies by them to
     * undo the mirroring.
     */
    private int signX, signY, signZ;

    private static final int AXIS_X = 0;
    private static final int AXIS_Y = 1;
    private static final int AXIS_Z = 2;

    public SweepIterator(Vec3 start, Vec3 end, int widthY, int widthZ) {
        // mirror both endpoints so the sweep runs in the positive direction on every axis
        boolean flipX = start.getX() > end.getX();
        boolean flipY = start.getY() > end.getY();
        boolean flipZ = start.getZ() > end.getZ();

        // Example from main: (10,20,30) to (30,40,20) has start z above end z, so only z is
        // negated, giving (10,20,-30) and (30,40,-20).
        start = flip(start, flipX, flipY, flipZ);
        end = flip(end, flipX, flipY, flipZ);
        this.signX = flipX ? -1 : 1;
        this.signY = flipY ? -1 : 1;
        this.signZ = flipZ ? -1 : 1;

        Vec3 delta = new Vec3(end.getX()-start.getX(),
                                end.getY()-start.getY(),
                                end.getZ()-start.getZ());
        Vec3 unit = delta.normalize();
        Vec3 ex = new Vec3(1.0, 0.0, 0.0);
        double dotX = unit.dot(ex);
        double absX = Math.abs(dotX);
        Vec3 ey = new Vec3(0.0, 1.0, 0.0);
        double dotY = unit.dot(ey);
        double absY = Math.abs(dotY);
        Vec3 ez = new Vec3(0.0, 0.0, 1.0);
        double dotZ = unit.dot(ez);
        double absZ = Math.abs(dotZ);

        // step along the dominant axis, which is moved into the first coordinate
        if (absZ >= absY && absZ >= absX) {
            this.axis = AXIS_Z;
            // The widths pad the second and third coordinates of the swapped frame around the
            // start point, and the upper bounds add 1.
            Vec3 lo = new Vec3(start.getZ(),
                                start.getY() - widthY,
                                start.getX() - widthZ);
            Vec3 hi = new Vec3(end.getZ(),
                                start.getY() + widthY + 1,
                                start.getX() + widthZ + 1);
            int span = end.getZ() - start.getZ();
            // Slopes are the change in each other coordinate per unit step along the dominant
            // axis.
            double slopeY = (end.getY() - start.getY()) / (1.0 * span);
            double slopeZ = (end.getX() - start.getX()) / (1.0 * span);
            this.line = new LineIterator(lo, hi, slopeY, slopeZ);
        }
        else if (absY >= absX && absY >= absZ) {
            this.axis = AXIS_Y;
            Vec3 lo = new Vec3(start.getY(),
                                start.getX() - widthY,
                                start.getZ() - widthZ);
            Vec3 hi = new Vec3(end.getY(),
                                start.getX() + widthY + 1,
                                start.getZ() + widthZ + 1);
            // For main's input, span = 40 - 20 = 20, slopeX = 20/20 = 1.0 and slopeZ = 10/20 =
            // 0.5, with lo = (20, 9, -31) and hi = (40, 12, -28).
            int span = end.getY() - start.getY();
            double slopeX = (end.getX() - start.getX()) / (1.0 * span);
            double slopeZ = (end.getZ() - start.getZ()) / (1.0 * span);
            this.line = new LineIterator(lo, hi, slopeX, slopeZ);
        }
        else {
            this.axis = AXIS_X;
            Vec3 lo = new Vec3(start.getX(),
                                start.getY() - widthY,
                                start.getZ() - widthZ);
            Vec3 hi = new Vec3(end.getX(),
                                start.getY() + widthY + 1,
                                start.getZ() + widthZ + 1);
            int span = end.getX() - start.getX();
            double slopeY = (end.getY() - start.getY()) / (1.0 * span);
            double slopeZ = (end.getZ() - start.getZ()) / (1.0 * span);
            this.line = new LineIterator(lo, hi, slopeY, slopeZ);
        }
    }

    /**
     * Returns a new Vec3 for each negated coordinate; p itself is not changed.
     */
    private Vec3 flip(Vec3 p, boolean negX, boolean negY, boolean negZ) {
        if (negX) {
            p = new Vec3(-p.getX(), p.getY(), p.getZ());
        }
        if (negY) {
            p = new Vec3(p.getX(), -p.getY(), p.getZ());
        }
        if (negZ) {
            p = new Vec3(p.getX(), p.getY(), -p.getZ());
        }
        return p;
    }

    @Override
    public boolean hasNext() {
        return this.line.hasNext();
    }

    @Override
    public Vec3 next() {
        Vec3 p = this.line.next();
        switch (this.axis) {
            case AXIS_X:
                this.point.set(p.getX() * signX,
                                p.getY() * signY,
                                p.getZ() * signZ);
                return this.point;
            case AXIS_Y:
                // Swaps the first two coordinates back, matching the constructor's Y-branch
                // layout, and then reapplies the signs.
                this.point.set(p.getY() * signX,
                                p.getX() * signY,
                                p.getZ() * signZ);
                return this.point;
            case AXIS_Z:
                // Moves the first coordinate back to z and the third back to x, the reverse of the
                // Z-branch layout.
                this.point.set(p.getZ() * signX,
                                p.getY() * signY,
                                p.getX() * signZ);
                return this.point;
        }
        // Only reached if axis holds a value other than the three constants; it treats the point
        // as already in X order.
        this.point.set(p.getX() * signX,
                        p.getY() * signY,
                        p.getZ() * signZ);
        return this.point;
    }

    public void remove() { throw new RuntimeException("Not supported"); }

    public static void main(String args[]) {
        Vec3 from = new Vec3(10,20,30);
        Vec3 to = new Vec3(30,40,20);
        SweepIterator it = new SweepIterator(from, to, 1, 1);
        while (it.hasNext()) {
            Vec3 p = it.next();
            System.out.println(""+p);
        }
    }
}
