// Stand-in for the game's dropper tile entity: a dispenser's under the dropper's name and window.
package client.game.tileentity;

public class DropperTileEntity extends DispenserTileEntity {
    public DropperTileEntity() {
        super("container.dropper", "minecraft:dropper");
    }
}
