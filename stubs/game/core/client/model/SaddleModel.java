// Stand-in for the game's pig saddle model: the pig's four-legged model grown by a size, drawn in
// the pose of the pig model it is laid over.
package game.core.client.model;

import app.client.render.model.QuadrupedModel;
import game.client.render.model.ModelBase;

public class SaddleModel extends QuadrupedModel {
    public SaddleModel(float size) {
        super(6, size);
    }

    public void setParentModel(ModelBase parent) {
        setModelAttributes(parent);
    }
}
