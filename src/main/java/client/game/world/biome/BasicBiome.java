/*
 * A biome with dirt top and filler blocks, a replaced decorator, zero sky color and one monster
 * spawn.
 */
package client.game.world.biome;

import game.core.world.biome.Biome;

public class BasicBiome extends Biome
{
	public BasicBiome(int id) {
		super(id);
		// Clearing first drops inherited spawns so only the entry below remains.
		monsterSpawns.clear();
		creatureSpawns.clear();
		waterCreatureSpawns.clear();
		ambientSpawns.clear();
		monsterSpawns.add(new Biome.SpawnEntry(game.core.entity.monster.EntityEnderman.class, 10, 4, 4));
		topBlock = client.game.init.Blocks.DIRT.getDefaultState();
		fillerBlock = client.game.init.Blocks.DIRT.getDefaultState();
		decorator = new app.game.world.biome.PlainsDecorator();
	}

	@Override
	public int getSkyColor(float f) {
		return 0;
	}
}
