// Stand-in for the game's axis-aligned box: the collision and selection bounds of blocks and entities.
package game.core.util;

public class BoundingBox {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    /** The box between two block corners. */
    public BoundingBox(BlockPos from, BlockPos to) {
        this(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
    }

    public BoundingBox offset(double x, double y, double z) {
        return new BoundingBox(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    /** This box stretched by a move of x, y, z (towards the side each moves to). */
    /** Grown by x, y, z on each side. */
    public BoundingBox expand(double x, double y, double z) {
        return new BoundingBox(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public BoundingBox inflate(double x, double y, double z) {
        return expand(x, y, z);
    }

    public BoundingBox addCoord(double x, double y, double z) {
        return new BoundingBox(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    /** The box moved by x, y, z (offset's other name). */
    public BoundingBox addVector(double x, double y, double z) {
        return offset(x, y, z);
    }

    /** The box stretched along a motion (addCoord's other name). */
    public BoundingBox expandTowards(double x, double y, double z) {
        return addCoord(x, y, z);
    }

    public double getAverageEdgeLength() {
        return getSize();
    }

    /** The mean length of its edges. */
    public double getSize() {
        return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D;
    }

    /** Where the segment from start to end first enters the box (null: it misses it). */
    public HitResult clip(Vec3 start, Vec3 end) {
        double enter = 0.0D, leave = 1.0D;
        double[] from = {start.x, start.y, start.z}, delta = {end.x - start.x, end.y - start.y, end.z - start.z};
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        Direction side = Direction.UP;
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        for (int axis = 0; axis < 3; axis++) {
            if (delta[axis] == 0.0D) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[axis] - from[axis]) / delta[axis], t2 = (max[axis] - from[axis]) / delta[axis];
            Direction face = faces[axis][delta[axis] > 0.0D ? 0 : 1];
            if (t1 > t2) {
                double t = t1;
                t1 = t2;
                t2 = t;
            }
            if (t1 > enter) {
                enter = t1;
                side = face;
            }
            leave = Math.min(leave, t2);
            if (enter > leave) {
                return null;
            }
        }
        Vec3 point = new Vec3(start.x + delta[0] * enter, start.y + delta[1] * enter, start.z + delta[2] * enter);
        return new HitResult(new BlockPos(point.x, point.y, point.z), side, point);
    }

    public boolean intersectsWith(BoundingBox other) {
        return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY && other.maxZ > minZ && other.minZ < maxZ;
    }

    /** How far the box can move by offsetX along x before it hits this one (other overlapping y and z). */
    public double calculateXOffset(BoundingBox other, double offsetX) {
        if (other.maxY > minY && other.minY < maxY && other.maxZ > minZ && other.minZ < maxZ) {
            if (offsetX > 0.0D && other.maxX <= minX) {
                offsetX = Math.min(offsetX, minX - other.maxX);
            } else if (offsetX < 0.0D && other.minX >= maxX) {
                offsetX = Math.max(offsetX, maxX - other.minX);
            }
        }
        return offsetX;
    }

    public double calculateYOffset(BoundingBox other, double offsetY) {
        if (other.maxX > minX && other.minX < maxX && other.maxZ > minZ && other.minZ < maxZ) {
            if (offsetY > 0.0D && other.maxY <= minY) {
                offsetY = Math.min(offsetY, minY - other.maxY);
            } else if (offsetY < 0.0D && other.minY >= maxY) {
                offsetY = Math.max(offsetY, maxY - other.minY);
            }
        }
        return offsetY;
    }

    public double calculateZOffset(BoundingBox other, double offsetZ) {
        if (other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY) {
            if (offsetZ > 0.0D && other.maxZ <= minZ) {
                offsetZ = Math.min(offsetZ, minZ - other.maxZ);
            } else if (offsetZ < 0.0D && other.minZ >= maxZ) {
                offsetZ = Math.max(offsetZ, maxZ - other.minZ);
            }
        }
        return offsetZ;
    }
}
