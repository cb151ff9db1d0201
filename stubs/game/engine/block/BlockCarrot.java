// Stand-in for the game's carrot crop: a crop of its own (age 0 to 7, grown by random ticks) on farmland.
package game.engine.block;

import game.core.block.CropBlock;
import game.core.block.material.MapColor;
import game.core.block.material.Material;

public class BlockCarrot extends CropBlock {
    public BlockCarrot() {
        super(Material.PLANTS, MapColor.GREEN);
    }
}
