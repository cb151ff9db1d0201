// Stand-in for the game's BlockTallGrass type, under which the Blocks constants hold that block: a
// plant on grass or dirt, of a kind (TallPlantBlock.KIND).
package client.game.block;

import game.core.block.BaseBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockStateContainer;

public class BlockTallGrass extends BaseBlock {
    public BlockTallGrass(Material material) {
        super(material);
        this.setDefaultState(this.getDefaultState().withProperty(TallPlantBlock.KIND, TallPlantBlock.Kind.COMMON));
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, TallPlantBlock.KIND);
    }
}
