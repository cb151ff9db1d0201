// Stand-in for the game's six block faces, each with its unit step, opposite and axis.
package game.core.util;

import com.google.common.base.Predicate;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public enum Direction implements StringSerializable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The six faces, in order. */
    public static final Direction[] ALL = values();
    public static final Direction[] VALUES = ALL;

    /** No direction (the files name it; no face is it). */
    public static final Direction NONE = null;
    /** The side that a hopper pulls through, named by no face in the files: none in particular. */
    public static final Direction DEFAULT_SIDE = null;

    /** The face of an index (down, up, north, south, west, east), counted round. */
    public static Direction byIndex(int index) {
        return values()[Math.abs(index % values().length)];
    }

    /** The face that a drip never comes from: the top. */
    public static final Direction CENTER = UP;

    /** The faces by axis and sign (the light tracker's names). */
    public static final Direction POS_X = EAST, NEG_X = WEST, POS_Y = UP, NEG_Y = DOWN, POS_Z = SOUTH, NEG_Z = NORTH;

    private final int stepX;
    private final int stepY;
    private final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return getFrontOffsetX();
    }

    public int getStepZ() {
        return getFrontOffsetZ();
    }

    /** The steps and axis under the names that the dispense behaviours use. */
    public int stepX() {
        return getFrontOffsetX();
    }

    public int stepY() {
        return getFrontOffsetY();
    }

    public int stepZ() {
        return getFrontOffsetZ();
    }

    public Axis axis() {
        return getAxis();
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

    public int getOffsetX() {
        return stepX;
    }

    public int getOffsetY() {
        return stepY;
    }

    public int getOffsetZ() {
        return stepZ;
    }

    public Direction opposite() {
        return getOpposite();
    }

    public int xOffset() {
        return getFrontOffsetX();
    }

    public int yOffset() {
        return getFrontOffsetY();
    }

    public int zOffset() {
        return getFrontOffsetZ();
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    @Override
    public String getName() {
        return name().toLowerCase();
    }

    /** The name of a model's texture for this side ("#up"...). */
    public String textureName() {
        return getName();
    }

    /** The index of the face: down, up, north, south, west, east. */
    public int getIndex() {
        return ordinal();
    }

    /** The index among the horizontal faces: south, west, north, east. */
    public int getHorizontalIndex() {
        switch (this) {
            case SOUTH: return 0;
            case WEST: return 1;
            case NORTH: return 2;
            case EAST: return 3;
            default: return -1;
        }
    }

    public static Direction fromIndex(int index) {
        return byIndex(index);
    }

    /** The horizontal face at index (taken modulo 4). */
    public static Direction byHorizontalIndex(int index) {
        return getHorizontal(index);
    }

    /** The horizontal face that a look at the yaw angle (degrees) points to. */
    public static Direction fromAngle(double yaw) {
        return getHorizontal((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    public static Direction fromHorizontalIndex(int index) {
        return getHorizontal(index);
    }

    public static Direction getHorizontal(int index) {
        return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.abs(index % 4)];
    }

    /** The horizontal face a quarter turn clockwise (seen from above). */
    public Direction rotateClockwise() {
        return getHorizontal(getHorizontalIndex() + 1);
    }

    public Direction rotateY() {
        return rotateClockwise();
    }

    public Direction rotateCounterClockwise() {
        return getHorizontal(getHorizontalIndex() + 3);
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    /** Whether the face points along its axis (east, up, south) or against it. */
    public AxisDirection getAxisDirection() {
        return stepX + stepY + stepZ > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public enum AxisDirection {
        POSITIVE(1), NEGATIVE(-1);

        private final int offset;

        AxisDirection(int offset) {
            this.offset = offset;
        }

        public int getOffset() {
            return offset;
        }
    }

    public enum Axis implements StringSerializable {
        X, Y, Z;

        @Override
        public String getName() {
            return name().toLowerCase();
        }

        public boolean isHorizontal() {
            return this != Y;
        }

        public boolean isVertical() {
            return this == Y;
        }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL, VERTICAL;

        public Direction[] facings() {
            return this == HORIZONTAL ? new Direction[]{NORTH, EAST, SOUTH, WEST} : new Direction[]{UP, DOWN};
        }

        public Direction random(Random rand) {
            Direction[] facings = facings();
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public boolean apply(Direction facing) {
            return facing != null && Arrays.asList(facings()).contains(facing);
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(facings()).iterator();
        }
    }
}
