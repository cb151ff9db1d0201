package game.base.client.multiplayer;

import __i.__s.__i.Items;
import __i.__s.__n.CobblestoneWallPart;
import app.game.block.CocoaBlock;
import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.world.WorldOptions;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** Breaking and placing blocks by the player's clicks, through the game's player controller. */
class BreakAndPlaceTest {
    @TempDir
    File dir;

    /** Digs the block as the held mouse button does, until it is gone. */
    private static void dig(PlayerController controller, BlockPos pos) {
        controller.clickBlock(pos, Direction.UP);
        for (int i = 0; i < 1000 && !GameClient.world.isAirBlock(pos); i++) {
            controller.onPlayerDamageBlock(pos, Direction.UP);
        }
    }

    private static long stacksOf(Item item, int meta) {
        return GameClient.world.loadedEntityList.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).getEntityItem().getItem() == item
                && ((EntityItem) e).getEntityItem().getMetadata() == meta).count();
    }

    /** A mossy wall, a ripe cocoa pod (on its jungle log) and a wither skull beside the player. */
    private static BlockPos[] build(World world) {
        BlockPos feet = new BlockPos(GameClient.player), wall = feet.east(), log = feet.south(), pod = log.east(), skull = feet.west();
        world.setBlockState(wall, Blocks.COBBLESTONE_WALL.getDefaultState().withProperty(CobblestoneWallPart.variantProperty, CobblestoneWallPart.Variant.MOSSY));
        world.setBlockState(log, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.JUNGLE));
        world.setBlockState(pod, Blocks.COCOA.getDefaultState().withProperty(CocoaBlock.FACING, Direction.WEST).withProperty(CocoaBlock.AGE, 2));
        new ItemStack(Items.SKULL, 1, 1).onItemUse(GameClient.player, world, skull.down(), Direction.UP, 0.5F, 1.0F, 0.5F);
        return new BlockPos[]{wall, pod, skull};
    }

    @Test
    void aSurvivalBreakDropsWhatTheBlockNamesForThePlayerToTakeAndACreativeOneNothing() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        for (BlockPos pos : build(world)) {
            dig(game.playerController, pos);
        }
        assertEquals(1, stacksOf(Item.getItemFromBlock(Blocks.COBBLESTONE_WALL), 1), "the mossy wall");
        assertEquals(3, stacksOf(Items.DYE, 3), "three beans from a ripe pod");
        assertEquals(1, stacksOf(Items.SKULL, 1), "the wither skull");
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertEquals(0, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count(), "the player took them");
        assertTrue(java.util.Arrays.stream(GameClient.player.inventory.mainInventory).anyMatch(s -> s != null && s.getItem() == Items.SKULL));

        game.playerController.setGameType(WorldOptions.GameMode.CREATIVE);
        for (BlockPos pos : build(world)) {
            dig(game.playerController, pos);
            assertTrue(world.isAirBlock(pos));
        }
        assertEquals(0, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count());
    }
}
