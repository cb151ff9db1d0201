// Stand-in for the game's BlockGrass type, under which the Blocks constants hold that block: broken, it drops dirt.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

/**
 * No spreading or snowy state here, unlike the game's grass.
 */
public class BlockGrass extends Block {
    public BlockGrass(Material material) {
        super(material);
    }

    @Override
    public client.game.item.Item getItemDropped(game.core.block.state.BlockState state, java.util.Random random, int fortune) {
        return client.game.item.Item.getItemFromBlock(client.game.init.Blocks.DIRT);
    }

    /** The tint at pos: the grass colour of the biomes around it. */
    public int colorMultiplier(game.core.world.BlockGetter world, game.core.util.BlockPos pos, int pass) {
        return game.core.world.biome.BiomeColors.averageGrassColor((game.core.world.BiomeReader) world, pos);
    }
}
