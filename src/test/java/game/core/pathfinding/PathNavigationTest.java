/*
 * Drives a goal-less Creature's GroundNavigator past obstacles built in the started world, and
 * checks both the path it plans and the moves it makes. The walker helper spawns the mob and runs
 * one tick. The walk helper starts a move and ticks until the navigator reports no path or the
 * tick budget runs out, then reports whether the mob stands in the target block at ground height
 * 4. Obstacles are placed 20 blocks east of the player before the mob is asked for a route.
 */
package game.core.pathfinding;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Creature;
import game.core.util.BlockPos;
import game.core.util.Vec3;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PathNavigationTest {
    @TempDir
    File dir;

    /** A mob with no goals in the start's world, 20 blocks from the player, standing on the ground. */
    private Creature walker(GameClient game, World world, int x, int z) {
        Creature mob = new Creature(world, "Walker");
        // The +0.5 centres the mob in its block; y 4.0 is the standing height every check uses,
        // since walls start at y 4 and the trench digs out y 2 and 3 beneath it.
        mob.setPosition(x + 0.5, 4.0, z + 0.5);
        world.spawnEntityInWorld(mob);
        game.runTick();
        return mob;
    }

    private boolean walk(GameClient game, Creature mob, int x, int z, int ticks) {
        assertTrue(mob.getNavigation().tryMoveTo(x + 0.5, 4.0, z + 0.5, 1.0));
        // The loop stops early once noPath holds, so ticks is only an upper bound.
        for (int i = 0; i < ticks && !mob.getNavigation().noPath(); i++) {
            game.runTick();
        }
        // Success needs the floored position to equal the target block and posY to be exactly 4.0,
        // so a mob left on a wall or down in the trench fails.
        return Math.floor(mob.posX) == x && Math.floor(mob.posZ) == z && mob.posY == 4.0;
    }

    @Test
    void aMobWalksAroundAWallAndATrenchToItsTarget() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        int x = (int) GameClient.thePlayer.posX + 20, z = (int) GameClient.thePlayer.posZ;
        // A wall seven wide (z-3 to z+3) and three high (y 4 to 6) stands at x+4, across the
        // straight route to x+8.
        for (int dz = -3; dz <= 3; dz++) {
            for (int y = 4; y < 7; y++) {
                world.setBlockState(new BlockPos(x + 4, y, z + dz), Blocks.STONE.getDefaultState());
            }
        }
        Creature mob = walker(game, world, x, z);
        Path path = mob.getNavigation().createPath(x + 8.5, 4.0, z + 0.5);
        for (int i = 0; i < path.getNodeCount(); i++) {
            // Nodes whose z lies beyond the wall's span get 100 added to their x, so they never
            // equal x+4; only nodes within the span are tested against the wall's column. For
            // example, a node at (x+4, z+5) becomes x+104 and passes.
            assertNotEquals(x + 4, path.getNode(i).x + (Math.abs(path.getNode(i).z - z) <= 3 ? 0 : 100), "no point in the wall");
        }
        assertTrue(walk(game, mob, x + 8, z, 300), "round the wall");

        // a trench two deep across the way: the straight line over it is no shortcut
        for (int dz = -2; dz <= 2; dz++) {
            for (int y = 2; y < 4; y++) {
                world.setBlockState(new BlockPos(x + 12, y, z + dz), Blocks.AIR.getDefaultState());
            }
        }
        GroundNavigator navigator = mob.getNavigation();
        // The entity size passed is 1 by 2 by 1; the run along z at x+8 stays on ground, while the
        // run along x crosses the dug-out column.
        assertTrue(navigator.canMoveBetween(new Vec3(x + 8.5, 4, z + 0.5), new Vec3(x + 8.5, 4, z + 6.5), 1, 2, 1), "open ground");
        assertFalse(navigator.canMoveBetween(new Vec3(x + 8.5, 4, z + 0.5), new Vec3(x + 16.5, 4, z + 0.5), 1, 2, 1), "over the trench");
        assertTrue(walk(game, mob, x + 16, z, 300), "round the trench");
    }

    @Test
    void aMobJumpsUpAStepOnItsPath() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        int x = (int) GameClient.thePlayer.posX + 20, z = (int) GameClient.thePlayer.posZ;
        // A stone platform at y 4 covers x+3 to x+8 and z-8 to z+8, one block above the mob's
        // ground, so reaching the target at y 5.0 needs a one-block step up.
        for (int dx = 3; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                world.setBlockState(new BlockPos(x + dx, 4, z + dz), Blocks.STONE.getDefaultState());
            }
        }
        Creature mob = walker(game, world, x, z);
        assertTrue(mob.getNavigation().tryMoveTo(x + 6.5, 5.0, z + 0.5, 1.0));
        for (int i = 0; i < 200 && !mob.getNavigation().noPath(); i++) {
            game.runTick();
        }
        assertEquals(x + 6, Math.floor(mob.posX));
        // posY 5.0 means the mob stands on the platform, not beside it.
        assertEquals(5.0, mob.posY, 0.001);
    }
}
