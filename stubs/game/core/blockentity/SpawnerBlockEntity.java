// Stand-in for the game's tile entity of the container block that world generation fills
// (Blocks.TRUNK_BLOCK's): 27 slots.
package game.core.blockentity;

import game.core.tileentity.ContainerTile;

public class SpawnerBlockEntity extends ContainerTile {
    public SpawnerBlockEntity() {
        super("container.chest", 27, "minecraft:chest");
    }
}
