// Stand-in: the chest model (the first commit's CrestModel) under the ender chest renderer's names: the lid and render.
package __i.__s.__o.__x;

import game.client.render.model.CrestModel;
import game.client.render.model.ModelPart;

public class ChestModel extends CrestModel {
    public final ModelPart lid = crownTop;

    public void render() {
        updateCrown();
    }
}
