// Stand-in for the game's model box: a box of a model part, its corners (model units, before any grow) and how it is cut.
package game.client.render.model;

public class ModelBox {
    /** x, y, z, width, height, depth, grow, texture u, texture v, mirrored (1). */
    final float[] values;
    public final float minX, minY, minZ, maxX, maxY, maxZ;

    ModelBox(float[] values) {
        this.values = values;
        this.minX = values[0];
        this.minY = values[1];
        this.minZ = values[2];
        this.maxX = values[0] + values[3];
        this.maxY = values[1] + values[4];
        this.maxZ = values[2] + values[5];
    }
}
