// Stand-in: the wither's model (the first commit's TentacleModel) grown by a size, under the armour layer's name.
package game.engine.client.model;

public class ArmorModel extends __i.__s.__o.__x.TentacleModel {
    public ArmorModel(float size) {
        super(size);
    }
}
