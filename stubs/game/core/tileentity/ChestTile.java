// Stand-in for the game's chest tile entity with an inventory: 27 slots (the first commit's
// TileEntityChest, not in the build, holds only the lid).
package game.core.tileentity;

public class ChestTile extends ContainerTile {
    public ChestTile() {
        super("container.chest", 27, "minecraft:chest");
    }
}
