// Stand-in for the game's sheep under the name that the beacon reads its wool colours from: the
// first commit's sheep, with the colour of wool of each dye colour.
package client.game.entity.passive;

import app.game.item.DyeColor;
import game.core.world.World;

public class Sheep extends __i.__s.__z.__mi.Sheep {
    public Sheep(World world) {
        super(world);
    }

    public static float[] getDyeRgb(DyeColor color) {
        return color.getRgb();
    }
}
