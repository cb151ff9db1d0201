// Stand-in: the game's skull model is the first commit's ModelHead (an 8x8x8 head turned by the yaw it is drawn with), under the skull renderer's name.
package game.main.client.model;

import game.client.render.model.ModelHead;

public class SkullModel extends ModelHead {
    public SkullModel(int textureU, int textureV, int textureWidth, int textureHeight) {
        super(textureU, textureV, textureWidth, textureHeight);
    }
}
