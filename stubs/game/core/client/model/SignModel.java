// Stand-in for the game's sign model: the 24x12 board and the stick under it (hidden on a wall).
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;

public class SignModel extends ModelBase {
    public final ModelPart board = new ModelPart(this, 0, 0);
    public final ModelPart stick;

    public SignModel() {
        board.addBox(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);
        stick = new ModelPart(this, 0, 14);
        stick.addBox(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
    }

    public void renderSign() {
        board.render(0.0625F);
        stick.render(0.0625F);
    }
}
