// Stand-in for the game's chunk primer under the name the variant biome's surface takes it by (ChunkPrimer is one).
package client.game.world.chunk;

public interface ChunkGen {
}
