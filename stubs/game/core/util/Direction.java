// Stand-in for the game's six block faces, each with its unit step, opposite and axis.
package game.core.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public enum Direction implements StringSerializable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The face that a drip never comes from: the top. */
    public static final Direction CENTER = UP;

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getFrontOffsetX() {
        return stepX;
    }

    public int getFrontOffsetY() {
        return stepY;
    }

    public int getFrontOffsetZ() {
        return stepZ;
    }

    public static Direction getRandom(Random random) {
        return values()[random.nextInt(values().length)];
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    @Override
    public String getName() {
        return name().toLowerCase();
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL, VERTICAL;

        public Direction[] facings() {
            return this == HORIZONTAL ? new Direction[]{NORTH, EAST, SOUTH, WEST} : new Direction[]{UP, DOWN};
        }

        public Direction random(Random rand) {
            Direction[] facings = facings();
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(facings()).iterator();
        }
    }
}
