// Stand-in for the game's tall grass feature: down through air and leaves to the ground, then 128
// tries near it; its plant goes in air where the plant can stay.
package client.game.world.gen.feature;

import client.game.block.TallPlantBlock;
import client.game.init.Blocks;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class TallGrassFeature extends Feature {
    private final BlockState plant;

    public TallGrassFeature(BlockState plant) {
        this.plant = plant;
    }

    /** Tall grass of that kind. */
    public TallGrassFeature(TallPlantBlock.Kind kind) {
        this(Blocks.TALLGRASS.getDefaultState().withProperty(TallPlantBlock.KIND, kind));
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (pos.getY() > 0 && (world.isAirBlock(pos) || world.getBlockState(pos).getMaterial() == Material.LEAVES)) {
            pos = pos.down();
        }
        for (int i = 0; i < 128; i++) {
            BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(at) && this.plant.getBlock().canSurvive(world, at, this.plant)) {
                world.setBlockState(at, this.plant, 2);
            }
        }
        return true;
    }
}
