// Stand-in for the game's banner model: the cloth (slate, swaying), the pole (stand, hidden on a
// wall) and the bar the cloth hangs from.
package app.game.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;

public class FlagModel extends ModelBase {
    public final ModelPart slate;
    public final ModelPart stand;
    public final ModelPart top;

    public FlagModel() {
        textureWidth = 64;
        textureHeight = 64;
        slate = new ModelPart(this, 0, 0);
        slate.addBox(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
        stand = new ModelPart(this, 44, 0);
        stand.addBox(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
        top = new ModelPart(this, 0, 42);
        top.addBox(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
    }

    public void renderBanner() {
        slate.rotationPointY = -32.0F;
        slate.render(0.0625F);
        stand.render(0.0625F);
        top.render(0.0625F);
    }
}
