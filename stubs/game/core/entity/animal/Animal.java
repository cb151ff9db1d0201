// Stand-in for the game's animal type: what the breeding animals are (the forest biome spawns them).
package game.core.entity.animal;

public interface Animal {
}
