// Stand-in: the game's model part under the name some files use.
package app.game.render.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;

public class ModelRenderer extends ModelPart {
    public ModelRenderer(ModelBase model, int textureU, int textureV) {
        super(model, textureU, textureV);
    }
}
