/*
 * Checks the colour flower blocks. A placed stack gives its block the matching type, the type
 * survives a save and restart, and metadata maps to types separately for each colour. The type
 * helper reads the value from whatever flower block stands at a position, using that block's own
 * type property.
 */
package __i.__s.__n;

import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FlowerTest {
    @TempDir
    File dir;

    /**
     * Casts the block to BaseFlowerBlock, so a position holding any other block throws
     * ClassCastException.
     */
    private static BaseFlowerBlock.FlowerType type(BlockPos pos) {
        BlockState state = GameClient.world.getBlockState(pos);
        return state.getValue(((BaseFlowerBlock) state.getBlock()).getTypeProperty());
    }

    @Test
    void aPlacedFlowerIsOfItsStacksTypeAndKeepsItThroughASave() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.player;
        BlockPos flower = new BlockPos(3, 4, 3);
        // Standing above the spot with pitch 90 aims the right click straight down, and the flower
        // is expected at 3,4,3.
        player.setPosition(3.5, 5.0, 3.5);
        player.rotationPitch = 90.0F;
        player.inventory.currentItem = 0;
        // Metadata 8 on the red flower stack is expected to place the oxeye daisy type.
        player.inventory.setInventorySlotContents(0, new ItemStack(Item.getItemFromBlock(Blocks.RED_FLOWER), 1, 8));
        game.rightClickMouse();
        assertEquals(BaseFlowerBlock.FlowerType.OXEYE_DAISY, type(flower));
        game.run(new ByteArrayInputStream(new byte[0]));

        Main.start(dir, false);
        assertEquals(BaseFlowerBlock.FlowerType.OXEYE_DAISY, type(flower));
    }

    @Test
    void eachColourHoldsOnlyItsOwnTypesAndAnUnknownMetaGivesTheFirst() {
        Main.start(dir, false);
        assertEquals(BaseFlowerBlock.FlowerType.POPPY, Blocks.RED_FLOWER.getDefaultState().getValue(Blocks.RED_FLOWER.getTypeProperty()));
        // Meta 9 names no red flower type, so the first type, poppy, comes back instead of an
        // error.
        assertEquals(BaseFlowerBlock.FlowerType.POPPY, Blocks.RED_FLOWER.getStateFromMeta(9).getValue(Blocks.RED_FLOWER.getTypeProperty()));
        // Yellow has a single valid state, so any meta, 3 here, gives dandelion.
        assertEquals(BaseFlowerBlock.FlowerType.DANDELION, Blocks.YELLOW_FLOWER.getStateFromMeta(3).getValue(Blocks.YELLOW_FLOWER.getTypeProperty()));
        assertEquals(1, Blocks.YELLOW_FLOWER.getBlockState().getValidStates().size());
        List<ItemStack> listed = new ArrayList<>();
        Item red = Item.getItemFromBlock(Blocks.RED_FLOWER);
        // The red flower item lists nine stacks, one for each red type, the last carrying metadata
        // 8.
        red.getSubItems(red, ItemGroup.decorations, listed);
        assertEquals(9, listed.size());
        assertEquals(8, listed.get(8).getMetadata());
    }
}
