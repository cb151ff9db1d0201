// Stand-in: the game's model part under the name some models use.
package __i.__s.__o.__x;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;

public class ModelPiece extends ModelPart {
    public ModelPiece(ModelBase model, int textureU, int textureV) {
        super(model, textureU, textureV);
    }

    public ModelPiece(ModelBase model) {
        super(model);
    }

    @Override
    public ModelPiece setTextureSize(int width, int height) {
        super.setTextureSize(width, height);
        return this;
    }
}
