/*
 * Configures a biome whose boolean flag switches between a sparse variant (2 trees per chunk, no
 * chicken spawns) and a dense variant (50 trees, chickens added). The flag is kept after
 * construction because randomTreeGen reads it each time a tree is picked, so it changes both tree
 * count and tree mix. decorate runs the base decoration first, then adds one scatter feature and
 * 50 vine attempts per chunk.
 */
package client.game.world.biome;

import client.game.block.FoliageBlock;
import client.game.block.LeafBlock;
import client.game.block.PlankBlock;
import client.game.block.TallPlantBlock;
import client.game.block.TrunkBlock;
import game.core.block.state.BlockState;
import client.game.entity.animal.EntityChicken;
import client.game.entity.passive.Villager;
import game.core.registry.Blocks;
import game.core.world.biome.Biome;
import game.core.util.BlockPos;
import game.core.world.World;
import client.game.world.gen.feature.AbstractPlantFeature;
import client.game.world.gen.feature.Feature;
import client.game.world.gen.feature.TreeFeature;
import game.core.world.gen.feature.CanopyLeafFeature;
import client.game.world.gen.feature.TallGrassFeature;
import game.common.world.generation.feature.VinedTreeFeature;
import game.core.world.gen.feature.RandomScatterFeature;
import client.game.world.gen.feature.VinesFeature;

import java.util.Random;

public class FlaggedBiome extends Biome {
    private boolean flagged;

    /**
     * Trunk state shared by all three tree kinds below; noise2 gives leaves to the plain and vined
     * trees, and noise3 gives leaves to the canopy tree.
     */
    private static final BlockState noise1 = Blocks.TRUNK.getDefaultState().withProperty(TrunkBlock.TYPE, PlankBlock.Variant.PRIMARY);
    private static final BlockState noise2 = Blocks.FOLIAGE.getDefaultState().withProperty(FoliageBlock.TYPE, PlankBlock.Variant.PRIMARY).withProperty(LeafBlock.DECAYABLE, false);
    private static final BlockState noise3 = Blocks.FOLIAGE.getDefaultState().withProperty(FoliageBlock.TYPE, PlankBlock.Variant.SECONDARY).withProperty(LeafBlock.DECAYABLE, false);
    
	public FlaggedBiome(int id, boolean flagged) 
	{
		super(id);
		this.flagged = flagged;
		
		if (flagged) 
		{
		    this.decorator.treesPerChunk = 2;
		} 
		else 
		{
            this.decorator.treesPerChunk = 50;
		}
		this.decorator.grassPerChunk = 25;
        this.decorator.flowersPerChunk = 4;
		
		// Only the unflagged variant gets the chicken entry; the villager entry on the next line
		// is added in both cases.
		if (!flagged)
            this.monsterSpawns.add(new SpawnEntry(EntityChicken.class, 2, 1, 1));
        this.creatureSpawns.add(new SpawnEntry(Villager.class, 10, 4, 4));
	}
    
    @Override
    public AbstractPlantFeature randomTreeGen(Random random) {
        // Overall odds: 10% the inherited bigTreeGen, 45% canopy, and the remaining 45% goes all
        // to TreeFeature when flagged, otherwise 30% TreeFeature and 15% VinedTreeFeature.
        if (random.nextInt(10) == 0) {
            return bigTreeGen;
        }
        
        if (random.nextInt(2) == 0)
        {
            return new CanopyLeafFeature(noise1, noise3);
        } 
        else if (flagged || random.nextInt(3) != 0) 
        {
            // Height argument is 4 plus 0..6, so 4 to 10.
            return new TreeFeature(false, 4 + random.nextInt(7), noise1, noise2, true);
        } 
        else
        {
            return new VinedTreeFeature(false, 10, 20, noise1, noise2);
        }
    }
    
    @Override
    public Feature randomGrassGen(Random random) {
        // One call in four yields the RARE kind, otherwise COMMON.
        if (random.nextInt(4) == 0) {
            return new TallGrassFeature(TallPlantBlock.Kind.RARE);
        }
        
        return new TallGrassFeature(TallPlantBlock.Kind.COMMON);
    }
    
	@Override
    public void decorate(World world, Random random, BlockPos chunk) {
        super.decorate(world, random, chunk);

        // Offsets of 8..23 from the chunk origin.
        int x = random.nextInt(16) + 8;
        int z = random.nextInt(16) + 8;
        // y is drawn below twice the surface height of that column, so nextInt needs that surface
        // y to be positive.
        int y = random.nextInt(world.getHeight(chunk.add(x, 0, z)).getY() * 2);
        new RandomScatterFeature().generate(world, random, chunk.add(x, y, z));
        
        // 50 attempts at height 128 across the chunk
        VinesFeature gen = new VinesFeature();
        // z is reused only as the loop counter here, so w carries the z offset for each attempt.
        for (z = 0; z < 50; z++) {
            x = random.nextInt(16) + 8;
            y = 128;
            int w = random.nextInt(16) + 8;
            
            gen.generate(world, random, chunk.add(x, y, w));
        }
    }
}
