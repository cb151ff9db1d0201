/*
 * Builds a T of soul sand, tops it with skull items and checks when a Wither is made. A skeleton
 * skull in one slot must block the build. Breaking that skull must drop its own kind, and the last
 * wither skull must then spawn the boss centred on the base. The spawn must clear all nine build
 * cells, drop no skulls and give the player the spawn achievement. Every step shares the one world
 * that Main.start sets up, so the order of placing and breaking is what the assertions rely on.
 */
package client.game.block;

import __i.__s.__i.Items;
import __i.__s.__t.Achievements;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.tileentity.SkullTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.boss.Wither;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SkullTest {
    @TempDir
    File dir;

    @Test
    void threeWitherSkullsOnATOfSoulSandMakeAWither() {
        Main.start(dir, false);
        World world = GameClient.world;
        // The base sits at y 4 and the crossbar row at y 5, so the skulls go at y 6 over x -1, 0
        // and 1.
        BlockPos base = new BlockPos(0, 4, 5);
        world.setBlockState(base, Blocks.SOUL_SAND.getDefaultState());
        for (int x = -1; x <= 1; x++) {
            world.setBlockState(base.add(x, 1, 0), Blocks.SOUL_SAND.getDefaultState());
        }
        ItemStack skulls = new ItemStack(Items.SKULL, 3, 1);
        assertTrue(skulls.onItemUse(GameClient.player, world, base.add(-1, 1, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        // Only one wither skull is down at this point, yet the check on the right-arm cell already
        // answers true, because the soul sand body is complete.
        assertTrue(Blocks.SKULL.canDispenserPlace(world, base.add(1, 2, 0), skulls), "the body is there");
        // A separate stack of metadata 0 puts a different skull kind on the right arm, so the
        // centre skull that follows lands on a build that does not match.
        new ItemStack(Items.SKULL, 1, 0).onItemUse(GameClient.player, world, base.add(1, 1, 0), Direction.UP, 0.5F, 1.0F, 0.5F);
        skulls.onItemUse(GameClient.player, world, base.add(0, 1, 0), Direction.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(1, ((SkullTileEntity) world.getTileEntity(base.add(0, 2, 0))).getSkullType());
        assertTrue(world.loadedEntityList.stream().noneMatch(e -> e instanceof Wither), "a skeleton skull does not complete it");

        // Clearing the mismatched skull records a drop in world.droppedItems, and the test takes
        // that entry out so the list is empty again before the Wither is made.
        world.setBlockToAir(base.add(1, 2, 0));
        assertEquals(0, world.droppedItems.remove(0).getMetadata(), "a broken skull drops its kind");
        skulls.onItemUse(GameClient.player, world, base.add(1, 1, 0), Direction.UP, 0.5F, 1.0F, 0.5F);
        // orElseThrow fails the test at once if the third wither skull did not spawn the boss.
        Wither wither = (Wither) world.loadedEntityList.stream().filter(e -> e instanceof Wither).findFirst().orElseThrow();
        // The expected x is 0 + 0.5, the centre of the base block.
        assertEquals(base.getX() + 0.5, wither.posX, 1e-6);
        // The expected y is 4 + 0.55, just above the lowest soul sand block.
        assertEquals(base.getY() + 0.55, wither.posY, 1e-6);
        // The 3 by 3 scan also takes in the two corner cells beside the base, which were air from
        // the start, so it checks that the whole frame is empty.
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                assertTrue(world.isAirBlock(base.add(x, y, 0)), "the build is used up");
            }
        }
        assertTrue(world.droppedItems.isEmpty(), "the skulls do not drop");
        assertTrue(GameClient.player.getStatistics().hasProgress(Achievements.SPAWN_WITHER));
    }
}
