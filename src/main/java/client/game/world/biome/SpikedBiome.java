/*
 * A biome that, when built with spikes enabled, uses snow as its top block and places extra spike
 * features before the inherited decoration. Its mutation is a spiked, snowy, higher variant built
 * from the parent's heights.
 */
package client.game.world.biome;

import game.core.world.biome.Biome;

import game.engine.world.gen.feature.TreeFeature;
import client.game.world.gen.feature.SmallSpikeFeature;

import java.util.Random;

public class SpikedBiome extends Biome {
	private boolean spikes;
	private game.core.world.gen.feature.BlobTreeFeature largeSpikeFeature = new game.core.world.gen.feature.BlobTreeFeature();
	private SmallSpikeFeature smallSpikeFeature = new SmallSpikeFeature(4);

	public SpikedBiome(int id, boolean spikes)
	{
		super(id);
		this.spikes = spikes;
		if(spikes)
			topBlock = client.game.init.Blocks.SNOW.getDefaultState();
		// Passive creature spawns are removed whether or not spikes are enabled.
		creatureSpawns.clear();
	}

	@Override
	public void decorate(game.core.world.World world, Random random, game.core.util.BlockPos chunk)
	{
		if(this.spikes)
		{
			// Each decorated chunk gets three large spikes and then two small ones.
			for (int x = 0; x < 3; x++) {
				// Offsets run from 8 to 23 from the chunk position; getHeight supplies the start
				// position for the feature.
				int i = random.nextInt(16) + 8;
				int k = random.nextInt(16) + 8;
				largeSpikeFeature.generate(world, random, world.getHeight(chunk.add(i, 0, k)));
			}
			for (int x = 0; x < 2; x++) {
				int i = random.nextInt(16) + 8;
				int k = random.nextInt(16) + 8;
				smallSpikeFeature.generate(world, random, world.getHeight(chunk.add(i, 0, k)));
			}
		}

		super.decorate(world, random, chunk);
	}

	@Override
	public TreeFeature getRandomTree(Random random)
	{
		// A new tree feature is built on every call rather than shared.
		return new TreeFeature(false);
	}

	@Override
	protected Biome createMutation(int id)
	{
		// The two lines below replace the heights set here: parent values 0.1 and 0.2 give 0.4 and
		// 0.6.
		Biome biome = new SpikedBiome(id, true).setColor(13828095, true).setBiomeName(biomeName + " Spikes").setEnableSnow().setTemperatureRainfall(0.0F, 0.5F).setHeight(new Biome.Height(baseHeight + 0.1F, heightVariation + 0.1F));
		biome.baseHeight = (this.baseHeight + 0.3F);
		biome.heightVariation = (this.heightVariation + 0.4F);
		return biome;
	}
}
