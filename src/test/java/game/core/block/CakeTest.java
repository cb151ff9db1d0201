/*
 * Tests the cake block by calling its activation directly. rightClick asserts that activation
 * reports true even when no bite is taken. The first test shows a full player eats nothing, that
 * with lower hunger a right click and a left click each take a bite, that bites shrink the
 * collision box, and that the seventh bite removes the cake. The second test shows the cake
 * survives a neighbour change while supported and goes at once when the block under it is removed.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CakeTest {
    @TempDir
    File dir;

    private static void rightClick(World world, BlockPos pos, Player player) {
        // Activation is asserted true even for a full player, so a refused bite still counts as
        // handled.
        assertTrue(world.getBlockState(pos).getBlock().onBlockActivated(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F));
    }

    @Test
    void aHungryPlayerEatsTheCakeBiteByBiteUntilItIsGone() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos cake = new BlockPos(3, 4, 3);
        world.setBlockState(cake, Blocks.CAKE.getDefaultState());
        rightClick(world, cake, player);
        assertEquals(0, world.getBlockState(cake).getValue(BittenFoodBlock.BITES), "a full player eats nothing");

        // Lowering hunger lets the player eat. Two bites, one from a right click and one from a
        // left click, raise food from 6 to 10, or 2 each.
        player.getFoodStats().foodLevel = 6;
        rightClick(world, cake, player);
        Blocks.CAKE.onBlockClicked(world, cake, player);
        assertEquals(2, world.getBlockState(cake).getValue(BittenFoodBlock.BITES));
        assertEquals(10, player.getFoodStats().getFoodLevel());
        // A box over the whole cake block is queried, and the last box returned is taken as the
        // cake's.
        List<BoundingBox> boxes = world.getCollidingBoundingBoxes(null, new BoundingBox(3, 4, 3, 4, 5, 4));
        // At 2 bites the box starts 5/16 in, which is 1/16 plus 2 × 2/16.
        assertEquals(3 + 5 / 16.0D, boxes.get(boxes.size() - 1).minX, 1.0E-6, "each bite takes 2/16 off the box");
        for (int i = 0; i < 5; i++) {
            // Hunger is reset before each click so every click takes a bite. Five more bites after
            // the first two make seven.
            player.getFoodStats().foodLevel = 6;
            rightClick(world, cake, player);
        }
        assertTrue(world.isAirBlock(cake), "the seventh bite removes the cake");
    }

    @Test
    void cakeGoesWhenTheBlockUnderItGoes() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos stone = new BlockPos(3, 4, 3);
        world.setBlockState(stone, Blocks.STONE.getDefaultState());
        world.setBlockState(stone.up(), Blocks.CAKE.getDefaultState());
        // Stone beside the cake causes a neighbour change while the stone below still supports the
        // cake.
        world.setBlockState(new BlockPos(4, 5, 3), Blocks.STONE.getDefaultState());
        assertSame(Blocks.CAKE, world.getBlockState(stone.up()).getBlock(), "a neighbour change with the support there keeps it");
        // The cake goes in this same call; no tick runs before the check.
        world.setBlockToAir(stone);
        assertTrue(world.isAirBlock(stone.up()));
    }
}
