// Stand-in: the game's model part under the guardian model's names: its pivot (pivotX..Z) and angles
// (rotateX..Z) are put on the part each time it is drawn.
package app.engine.client.model;

import game.client.render.model.ModelBase;

public class ModelPart extends game.client.render.model.ModelPart {
    public float pivotX, pivotY, pivotZ;
    public float rotateX, rotateY, rotateZ;

    public ModelPart(ModelBase model) {
        super(model);
    }

    public ModelPart(ModelBase model, int textureU, int textureV) {
        super(model, textureU, textureV);
    }

    @Override
    public ModelPart setTextureOffset(int u, int v) {
        super.setTextureOffset(u, v);
        return this;
    }

    /** A box whose texture is mirrored left to right where mirror is set. */
    public ModelPart addBox(float x, float y, float z, int width, int height, int depth, boolean mirror) {
        boolean was = this.mirror;
        this.mirror = mirror;
        addBox(x, y, z, width, height, depth);
        this.mirror = was;
        return this;
    }

    @Override
    public void render(float scale) {
        setRotationPoint(pivotX, pivotY, pivotZ);
        rotateAngleX = rotateX;
        rotateAngleY = rotateY;
        rotateAngleZ = rotateZ;
        super.render(scale);
    }
}
