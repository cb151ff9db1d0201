/*
 * Places a leaves item by clicking while looking straight down. It checks that the placed block
 * state is non-decaying and that one item was used, then reads the item's colour and name for its
 * metadata. It also checks that wool is named by its metadata and passes the damage value through
 * as block metadata.
 */
package game.common.item;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.block.DecayableLeaves;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ColouredBlockItemsTest {
    @TempDir
    File dir;

    @Test
    void placedLeavesNeverDecayAndDyedBlocksAreNamedByColour() {
        GameClient game = Main.start(dir, false);
        GameClient.player.rotationPitch = 90.0F;
        GameClient.player.setPosition(GameClient.player.posX, GameClient.player.posY + 2.0D, GameClient.player.posZ); // a block is not placed into the player
        // A stack of 2 with metadata 1, whose name ends in ".spruce". Two items let the test see
        // exactly one used.
        ItemStack leaves = new ItemStack(Item.getItemFromBlock(Blocks.LEAVES), 2, 1);
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = leaves;
        game.mouseClicked(0, 0, 1);
        // The player was raised 2 blocks, so the block placed under the downward look is 2 below
        // the player's block position.
        BlockPos placed = new BlockPos(GameClient.player).down(2);
        assertFalse(GameClient.world.getBlockState(placed).getValue(DecayableLeaves.DECAYABLE));
        assertEquals(1, leaves.stackSize);
        assertEquals(4764952, leaves.getItem().getColorFromItemStack(leaves, 0));
        assertTrue(leaves.getItem().getUnlocalizedName(leaves).endsWith(".spruce"));

        Item wool = Item.getItemFromBlock(Blocks.WOOL);
        assertTrue(wool.getUnlocalizedName(new ItemStack(wool, 1, 14)).endsWith(".red"));
        // getMetadata returns the damage value unchanged: 14 in, 14 out.
        assertEquals(14, ((BlockItem) wool).getMetadata(14));
    }
}
