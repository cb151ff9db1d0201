/*
 * Defines an ocean biome that reports the OCEAN type and starts with an empty creature spawn list;
 * block generation simply defers to the base class.
 */
package client.game.world.biome;

import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.ChunkPrimer;

import java.util.Random;

public class OceanBiome extends Biome {
    public OceanBiome(int id)
    {
        super(id);
        // Empties whatever creature entries the base constructor registered.
        this.creatureSpawns.clear();
    }

    @Override
    public BiomeType getType() {
        return BiomeType.OCEAN;
    }

    @Override
    public void generateBlocks(World par1World, Random par2Random, ChunkPrimer par3Chunk, int par4, int par5, double par6)
    {
        super.generateBlocks(par1World, par2Random, par3Chunk, par4, par5, par6);
    }
}
