/*
 * Sets up a biome that uses the SURFACE block for both top and filler, clears creature spawns and
 * sets decorator counts for dead bushes, reeds and cacti. After the base decoration, one chunk in
 * a thousand also gets a WorldGenHeadset structure.
 */
package client.game.world.biome;

import game.core.registry.Blocks;
import game.core.world.biome.Biome;
import game.core.util.BlockPos;
import game.core.world.World;
import client.game.world.gen.feature.WorldGenHeadset;

import java.util.Random;

public class RareDecorBiome extends Biome {
    public RareDecorBiome(int id) {
        super(id);
        this.creatureSpawns.clear();
        this.topBlock = Blocks.SURFACE.getDefaultState();
        this.fillerBlock = Blocks.SURFACE.getDefaultState();
        this.decorator.treesPerChunk = -999;
        this.decorator.deadBushPerChunk = 2;
        this.decorator.reedsPerChunk = 50;
        this.decorator.cactiPerChunk = 10;
        this.creatureSpawns.clear();
    }
    
    @Override
    public void decorate(World world, Random rand, BlockPos chunk) {
        super.decorate(world, rand, chunk);
        // one chunk in a thousand gets the structure on its surface
        if (rand.nextInt(1000) == 0) {
            // Column offsets of 8..23 from the chunk origin.
            int x = rand.nextInt(16) + 8;
            int z = rand.nextInt(16) + 8;
            // up() puts the structure one block above the height returned for that column.
            BlockPos pos = world.getHeight(chunk.add(x, 0, z)).up();
            new WorldGenHeadset().generate(world, rand, pos);
        }
    }
}
