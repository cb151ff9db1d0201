/*
 * Each test starts a client and puts stairs into the world, either by a player's right click or
 * directly. The tests check how a placed stair faces, what heights a player lands on across it,
 * which collision boxes an inner corner adds, and the hardness and resistance that a stair gets
 * from its model block. The landAt helper measures a surface by dropping the player onto it and
 * reading the height where it comes to rest.
 */
package client.game.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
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
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StairBlockTest {
    @TempDir
    File dir;

    /**
     * Puts the player at the point with no vertical speed and gives it 40 ticks to fall and
     * settle, then returns the height it rests at.
     */
    private static double landAt(GameClient game, Player player, double x, double y, double z) {
        player.setPosition(x, y, z);
        player.motionY = 0.0D;
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        return player.posY;
    }

    @Test
    void aPlacedStairFacesThePlayerAndHasAStepOnItsFacingSide() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        int ground = world.groundLevel;
        BlockPos stair = new BlockPos(3, ground, 3);
        player.setPosition(3.5, ground, 4.5);
        // Standing one block south of the stair, looking north (yaw 180) and steeply down, the
        // player's click places the stair at (3, ground, 3), facing the way the player looks.
        player.rotationYaw = 180.0F;
        player.rotationPitch = 60.0F;
        player.inventory.currentItem = 0;
        player.inventory.setInventorySlotContents(0, new ItemStack(Item.getItemFromBlock(Blocks.OAK_STAIRS)));
        game.rightClickMouse();
        assertSame(Blocks.OAK_STAIRS, world.getBlockState(stair).getBlock());
        assertEquals(Direction.NORTH, world.getBlockState(stair).getValue(StairBlock.FACING));
        assertEquals(StairBlock.Half.BOTTOM, world.getBlockState(stair).getValue(StairBlock.HALF));

        // Dropped from two blocks up, the player lands on the half-height slab at z 3.9 (south
        // half) and on the full-height step at z 3.25 (north half).
        assertEquals(ground + 0.5D, landAt(game, player, 3.5, ground + 2.0, 3.9), 1.0E-6, "the low half is a slab");
        assertEquals(ground + 1.0D, landAt(game, player, 3.5, ground + 2.0, 3.25), 1.0E-6, "the step stands on the north half");
    }

    @Test
    void aNorthStairWithAWestStairBehindItFillsItsInnerCornerOnTheWestHalf() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos stair = new BlockPos(3, world.groundLevel, 3);
        world.setBlockState(stair, Blocks.OAK_STAIRS.getDefaultState());
        // The west-facing stair goes on the south side, behind this stair's low half.
        world.setBlockState(stair.south(), Blocks.OAK_STAIRS.getDefaultState().withProperty(StairBlock.FACING, Direction.WEST));
        List<BoundingBox> boxes = new ArrayList<>();
        Blocks.OAK_STAIRS.addCollisionBoxes(world, stair, world.getBlockState(stair), new BoundingBox(stair, stair.add(1, 1, 1)), boxes, null);
        // Both test points are in the upper half, three quarters of the way south: a box must
        // cover the one at x 3.25 (west half), and no box may cover the one at x 3.75 (east half).
        double top = stair.getY() + 0.75D, back = stair.getZ() + 0.75D;
        assertTrue(boxes.stream().anyMatch(b -> b.minX < 3.25D && b.maxX > 3.25D && b.minY < top && b.maxY > top && b.minZ < back && b.maxZ > back));
        assertFalse(boxes.stream().anyMatch(b -> b.minX < 3.75D && b.maxX > 3.75D && b.minY < top && b.maxY > top && b.minZ < back && b.maxZ > back));
    }

    @Test
    void aStairTakesItsHardnessFromItsModelBlock() {
        Main.start(dir, false);
        assertEquals(Blocks.STONEBRICK.getBlockHardness(), Blocks.STONE_BRICK_STAIRS.getBlockHardness());
        // The stair's resistance times 3 equals its model block's, so it gets a third of it, while
        // its hardness is equal.
        assertEquals(Blocks.STONEBRICK.getExplosionResistance(), Blocks.STONE_BRICK_STAIRS.getExplosionResistance() * 3.0F, 1.0E-6);
    }
}
