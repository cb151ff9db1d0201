/*
 * Tests the dungeon feature on a flat stone world. generate must refuse a spot with no opening
 * nearby and a spot in open air. Once a short tunnel is cut beside the centre it must succeed,
 * leaving a spawner at the centre, a hollow room and a floor of the dungeon's own blocks.
 */
package __i.__s.__e.__me.__y;

import client.game.init.Blocks;
import client.game.tileentity.MobSpawnerTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Arrays;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class MobSpawnerFeatureTest {
    @TempDir
    File dir;

    @AfterEach
    void clearProperties() {
        // Only world.options is set here, and it must not carry over to other tests in the same
        // JVM.
        System.clearProperty("world.options");
    }

    @Test
    void aDungeonIsHollowedBesideATunnelWithItsSpawnerButNotInSolidRockOrOpenAir() {
        System.setProperty("world.options", "3;bedrock,40*stone,grass;1;");
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos centre = new BlockPos(0, 20, 0);
        // Every attempt uses a new feature and a Random seeded 1, so all three draw the same
        // numbers and only the surroundings differ.
        assertFalse(new MobSpawnerFeature().generate(world, new Random(1), centre), "no opening in solid rock");
        assertFalse(new MobSpawnerFeature().generate(world, new Random(1), new BlockPos(0, 42, 0)), "no floor and ceiling in the open air");
        // Cuts a two-high tunnel at y 20 and 21, from x -6 to -3 along z 0, ending three blocks
        // from the centre on the negative x side.
        for (int x = -6; x <= -3; x++) {
            world.setBlockToAir(new BlockPos(x, 20, 0));
            world.setBlockToAir(new BlockPos(x, 21, 0));
        }
        assertTrue(new MobSpawnerFeature().generate(world, new Random(1), centre));
        assertSame(Blocks.MOB_SPAWNER, world.getBlockState(centre).getBlock());
        // The cast throws if the centre's tile entity is of another kind, which also fails the
        // test.
        MobSpawnerTileEntity spawner = (MobSpawnerTileEntity) world.getTileEntity(centre);
        assertTrue(Arrays.asList("Skeleton", "Zombie", "Spider").contains(spawner.getSpawnerLogic().getEntityName()));
        assertTrue(world.isAirBlock(centre.add(1, 1, 1)), "the room is hollowed");
        // The block at (1, 19, 1) must be one of the feature's floor or wall blocks, which come
        // from __i.__s.__i.Blocks rather than the imported game Blocks.
        assertTrue(Arrays.asList(__i.__s.__i.Blocks.FLOOR_BLOCK, __i.__s.__i.Blocks.WALL_BLOCK).contains(world.getBlockState(centre.add(1, -1, 1)).getBlock()));
    }
}
