// Stand-in for the game's rotations: three angles (x, y, z) of a posed part, kept as a list of three floats.
package app.game.util;

import game.core.nbt.ListTag;

public class Rotations {
    private final float x;
    private final float y;
    private final float z;

    public Rotations(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Rotations(ListTag list) {
        this(list.getFloat(0), list.getFloat(1), list.getFloat(2));
    }

    public ListTag toNbt() {
        ListTag list = new ListTag();
        list.addFloat(x);
        list.addFloat(y);
        list.addFloat(z);
        return list;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Rotations && ((Rotations) o).x == x && ((Rotations) o).y == y && ((Rotations) o).z == z;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 * 31 + Float.hashCode(y) * 31 + Float.hashCode(z);
    }
}
