// Stand-in for the game's crafting table block: a right click opens its crafting window (window id
// "minecraft:crafting_table") for the player.
package client.game.block;

import app.game.world.InteractionObject;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.CraftingTableContainer;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class BlockWorkbench extends Block {
    public BlockWorkbench(Material material) {
        super(material);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        // The window opens on the client side too in this stub; the game's crafting table returns
        // true without opening anything when world.isRemote is set.
        player.displayGui(new InteractionObject() {
            public String getGuiID() {
                return "minecraft:crafting_table";
            }

            public Container createContainer(InventoryPlayer playerInventory, Player player) {
                return new CraftingTableContainer(playerInventory, world);
            }
        });
        return true;
    }
}
