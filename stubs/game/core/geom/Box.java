// Stand-in for the game's axis-aligned box under its other name (a BoundingBox).
package game.core.geom;

import game.core.util.BoundingBox;

public class Box extends BoundingBox {
    public Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        super(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public Box(BoundingBox box) {
        this(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }
}
