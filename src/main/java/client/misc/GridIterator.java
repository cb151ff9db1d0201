/*
 * Produces a sequence of grid points, one integer x column at a time, with z stepping fastest,
 * then y, then x. After each x column the y and z windows slide by their deltas, so the walk
 * traces a sheared box. The constructor fixes the bounds, and next records the current point,
 * advances the counters and then recomputes whether another point exists.
 */
package client.misc;

import __i.__s.__r.Vec3;
import __h.MutableVec3;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks whole steps along x; for every x step the y and z windows are shifted
 * by yDelta and zDelta. The returned vector is reused between calls.
 */
public class GridIterator implements Iterator<Vec3>
{
    private double yDelta;
    private double zDelta;
    /**
     * The x range is end-exclusive: columns startX through endX - 1 are visited.
     */
    private int startX;
    private int endX;
    /**
     * Limits sit half a unit below the end coordinate, so with baseY 10 and end 12 the values 10
     * and 11 are visited.
     */
    private double baseY;
    private double limitY;
    private double baseZ;
    private double limitZ;

    private int x;
    private double y;
    private double z;
    private MutableVec3 current = new MutableVec3(0, 0, 0);
    private boolean more = false;

    public GridIterator(Vec3 posStart, Vec3 posEnd, double yDelta, double zDelta)
    {
        this.yDelta = yDelta;
        this.zDelta = zDelta;

        this.startX = posStart.getBlockX();
        this.endX = posEnd.getBlockX();
        this.baseY = posStart.getY();
        this.limitY = posEnd.getY() - 0.5D;
        this.baseZ = posStart.getZ();
        this.limitZ = posEnd.getZ() - 0.5D;
        this.x = this.startX;
        this.y = this.baseY;
        this.z = this.baseZ;
        this.more = this.x < this.endX && this.y < this.limitY && this.z < this.limitZ;
    }

    public boolean hasNext()
    {
        return this.more;
    }

    public Vec3 next()
    {
        if (!this.more)
        {
            throw new NoSuchElementException();
        }
        else
        {
            this.current.set(this.x, this.y, this.z);
            advance();
            // Only x can fail this test after advance, since y and z are reset to bases that stay
            // below their equally shifted limits.
            this.more = this.x < this.endX && this.y < this.limitY && this.z < this.limitZ;
            return this.current;
        }
    }

    /**
     * Works like an odometer: z rolls over into y, y rolls over into x, and each x rollover moves
     * both windows.
     */
    private void advance()
    {
        this.z += 1.0D;

        if (this.z >= this.limitZ)
        {
            this.z = this.baseZ;
            this.y += 1.0D;

            if (this.y >= this.limitY)
            {
                this.y = this.baseY;
                this.baseY += this.yDelta;
                this.limitY += this.yDelta;
                this.y = this.baseY;
                this.baseZ += this.zDelta;
                this.limitZ += this.zDelta;
                this.z = this.baseZ;
                ++this.x;

                if (this.x >= this.endX)
                {
                    ;
                }
            }
        }
    }

    public void remove()
    {
        throw new RuntimeException("Not implemented");
    }

    /**
     * With the sample bounds each column yields four points: x -2 covers y 10-11 and z 20-21, x -1
     * covers y 9.5-10.5 and z 20.5-21.5, and the walk stops after x 1, giving sixteen points.
     */
    public static void main(String[] args) throws Exception {
        Vec3 start = new Vec3(-2, 10, 20);
        Vec3 end = new Vec3(2, 12, 22);
        double yDelta = -0.5D;
        double zDelta = 0.5D;
        GridIterator it = new GridIterator(start, end, yDelta, zDelta);
        System.out.println("Start: " + start + ", end: " + end + ", yDelta: " + yDelta + ", zDelta: " + zDelta);

        while (it.hasNext()) {
            Vec3 pos = it.next();
            System.out.println(pos + "");
        }
    }
}
