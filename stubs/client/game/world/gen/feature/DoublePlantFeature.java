// Stand-in for the game's double plant feature: 64 tries near pos; a double plant of the kind and flower
// kind set goes in two free blocks on grass or dirt. True when one was placed.
package client.game.world.gen.feature;

import client.game.block.BlockDoublePlant;
import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.Random;

public class DoublePlantFeature extends Feature {
    private game.core.block.Blocks.Flowers flower = game.core.block.Blocks.Flowers.FLOWER_A;

    private BlockDoublePlant.PlantType type = BlockDoublePlant.PlantType.SUNFLOWER;

    /** Set by setFlowerType: the one-block flower put down instead of a double plant (the taiga's); null after setFlower or setType. */
    private SpreadStateFeature flowerPatch;

    public void setFlower(game.core.block.Blocks.Flowers flower) {
        this.flower = flower;
        this.flowerPatch = null;
    }

    /** The kind of double plant (setType's). */
    public void setType(BlockDoublePlant.PlantType type) {
        this.type = type;
        this.flowerPatch = null;
    }

    /** setType and generate under the variant biome's names. */
    public void apply(BlockDoublePlant.PlantType type) {
        setType(type);
    }

    public boolean place(game.core.world.Level level, Random random, BlockPos pos) {
        return generate((World) level, random, pos);
    }

    public void setFlowerType(__i.__s.__n.BaseFlowerBlock.FlowerType flowerType) {
        this.flowerPatch = new SpreadStateFeature(flowerType.getColor().getBlock(), flowerType);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (this.flowerPatch != null) {
            return this.flowerPatch.generate(world, random, pos);
        }
        boolean placed = false;
        BlockState plant = Blocks.DOUBLE_PLANT.getDefaultState().withProperty(BlockDoublePlant.VARIANT, this.type).withProperty(BlockDoublePlant.FLOWER, this.flower);
        for (int i = 0; i < 64; i++) {
            BlockPos at = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            Block ground = world.getBlockState(at.down()).getBlock();
            // Unlike the game, farmland does not count as ground here.
            if (world.isAirBlock(at) && world.isAirBlock(at.up()) && at.getY() < 254 && (ground == Blocks.GRASS || ground == Blocks.DIRT)) {
                // The game places a lower and an upper half; this stub puts the same state in both
                // blocks.
                world.setBlockState(at, plant, 2);
                world.setBlockState(at.up(), plant, 2);
                placed = true;
            }
        }
        return placed;
    }
}
