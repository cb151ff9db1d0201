// Stand-in for the game's flower block under the name the taiga uses: the flower base BaseFlowerBlock (its FlowerType).
package game.core.block;

public abstract class FlowerBlock extends __i.__s.__n.BaseFlowerBlock {
}
