/*
 * Builds golem shapes out of blocks and finishes them by placing a pumpkin with an item use. It
 * checks the structure test, the spawned entity and that the shape's blocks are cleared. Two snow
 * blocks make an ArcherMob, an iron T with both arms makes an IronGolem marked as player-built,
 * and a pumpkin with nothing under it stays a block. One pumpkin stack of three serves all three
 * placements.
 */
package app.game.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.monster.ArcherMob;
import game.core.client.GameClient;
import game.core.entity.golem.IronGolem;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class GolemBuildTest {
    @TempDir
    File dir;

    @Test
    void aPumpkinOnSnowOrOnAnIronTMakesAGolem() {
        Main.start(dir, false);
        World world = GameClient.world;
        ItemStack pumpkins = new ItemStack(Item.getItemFromBlock(Blocks.PUMPKIN), 3);
        BlockPos snow = new BlockPos(0, 4, 0);
        world.setBlockState(snow, Blocks.SNOW.getDefaultState());
        world.setBlockState(snow.up(), Blocks.SNOW.getDefaultState());
        // Asks about the spot two above the bottom snow, where the pumpkin will go, before
        // anything is placed there.
        assertTrue(((ShapedPieceBlock) Blocks.PUMPKIN).canCompleteStructure(world, snow.up(2)));
        // The use targets the top face of the upper snow, so the pumpkin lands at snow.up(2) and
        // completes the column.
        pumpkins.onItemUse(GameClient.player, world, snow.up(), Direction.UP, 0.5F, 1.0F, 0.5F);
        ArcherMob snowGolem = (ArcherMob) world.loadedEntityList.stream().filter(e -> e instanceof ArcherMob).findFirst().orElseThrow();
        // The snowman appears 0.05 above y 4, the bottom of the lower snow block.
        assertEquals(4.05, snowGolem.posY, 1e-6);
        assertTrue(world.isAirBlock(snow) && world.isAirBlock(snow.up()) && world.isAirBlock(snow.up(2)));

        BlockPos iron = new BlockPos(10, 4, 0);
        world.setBlockState(iron, Blocks.IRON_BLOCK.getDefaultState());
        world.setBlockState(iron.up(), Blocks.IRON_BLOCK.getDefaultState());
        world.setBlockState(iron.up().east(), Blocks.IRON_BLOCK.getDefaultState());
        // With only the east arm the T is incomplete, so the check at the head spot fails.
        assertFalse(((ShapedPieceBlock) Blocks.PUMPKIN).canCompleteStructure(world, iron.up(2)), "one arm");
        world.setBlockState(iron.up().west(), Blocks.IRON_BLOCK.getDefaultState());
        pumpkins.onItemUse(GameClient.player, world, iron.up(), Direction.UP, 0.5F, 1.0F, 0.5F);
        IronGolem golem = (IronGolem) world.loadedEntityList.stream().filter(e -> e instanceof IronGolem).findFirst().orElseThrow();
        // The golem made from a pumpkin placed by the player is flagged as player-built.
        assertTrue(golem.isBuiltByPlayer());
        assertTrue(world.isAirBlock(iron.up().west()));

        BlockPos lone = new BlockPos(20, 4, 0);
        // Using the top face of the block under lone puts the pumpkin at lone, with no body below
        // it.
        pumpkins.onItemUse(GameClient.player, world, lone.down(), Direction.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.PUMPKIN, world.getBlockState(lone).getBlock(), "a pumpkin on the ground stays");
    }
}
