/*
 * Checks the door goals of mobs in the started world. A ZombieMob trying to walk through a hut's
 * closed wooden door must break it only on HARD difficulty. An IronGolem walking through a doorway
 * must open the door and shut it again. The doorGone helper spawns a zombie, re-issues its move
 * whenever the navigator has no path, and ticks until the door block changes or 800 ticks pass.
 */
package game.core.village;

import client.game.init.Blocks;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.block.DoorBlock;
import game.core.client.GameClient;
import game.core.entity.golem.IronGolem;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.Difficulty;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class DoorGoalsTest {
    @TempDir
    File dir;

    private boolean doorGone(GameClient game, World world, BlockPos door, double fromX, double fromZ, double toX, double toZ) {
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(fromX, 4.0, fromZ);
        world.spawnEntityInWorld(zombie);
        game.runTick();
        // Re-issuing tryMoveTo only when noPath holds keeps the zombie pressing at the door after
        // a path ends or fails short of the target.
        for (int i = 0; i < 800 && world.getBlockState(door).getBlock() == Blocks.WOODEN_DOOR; i++) {
            if (zombie.getNavigation().noPath()) {
                zombie.getNavigation().tryMoveTo(toX, 4.0, toZ, 1.0);
            }
            game.runTick();
        }
        // The zombie is removed whether or not it broke the door, so the same hut can be tried
        // again on another difficulty.
        zombie.remove();
        return world.getBlockState(door).getBlock() != Blocks.WOODEN_DOOR;
    }

    @Test
    void aZombieBreaksADoorDownOnlyOnHardAndAGolemOpensAndShutsIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        int x = (int) player.posX + 20, z = (int) player.posZ;
        BlockPos door = VillageTest.hut(world, x, z);
        player.capabilities.isCreativeMode = true;
        world.setDifficulty(Difficulty.NORMAL);
        // Going from x-5.5, outside the west wall, to x+2.5 inside the hut, the only way in is
        // through the door at x-1, z+2.
        assertFalse(doorGone(game, world, door, x - 5.5, z + 2.5, x + 2.5, z + 2.5), "not on normal");
        // Once the zombie gives up and is removed, breakProgress must no longer hold an entry for
        // the door.
        assertFalse(world.breakProgress.containsKey(door), "its cracks go when it stops");

        world.setDifficulty(Difficulty.HARD);
        assertTrue(doorGone(game, world, door, x - 5.5, z + 2.5, x + 2.5, z + 2.5), "broken on hard");

        // a wall with a doorway big enough for a golem: a door and a gap beside it, three high
        int wx = x + 10;
        for (int dz = -6; dz <= 6; dz++) {
            for (int y = 4; y < 8; y++) {
                // For dz from -6 to 6 and y from 4 to 7: y 7 and every dz outside 0 to 1 are
                // stone, dz 0 is door blocks and dz 1 is air. This gives a two-wide, three-high
                // opening under a stone lintel.
                world.setBlockState(new BlockPos(wx, y, z + dz), (y == 7 || dz < 0 || dz > 1 ? Blocks.STONE : dz == 0 ? Blocks.WOODEN_DOOR : Blocks.AIR).getDefaultState());
            }
        }
        door = new BlockPos(wx, 4, z);
        // x moves to just east of the wall, so the golem starts at x-5 (west of the wall) and is
        // sent to x+4, along z+1 beside the door column.
        x = wx + 1;
        IronGolem golem = new IronGolem(world);
        golem.setPosition(x - 5.0, 4.0, z + 1.0);
        world.spawnEntityInWorld(golem);
        game.runTick();
        boolean opened = false, shutAgain = false;
        for (int i = 0; i < 300 && !shutAgain; i++) {
            if (golem.getNavigation().noPath()) {
                golem.getNavigation().tryMoveTo(x + 4.0, 4.0, z + 1.0, 1.0);
            }
            game.runTick();
            // shutAgain is computed before opened is updated, so it can only become true on a tick
            // after one where the door was seen open; the loop then ends.
            shutAgain = opened && !DoorBlock.isOpen(world, door);
            opened |= DoorBlock.isOpen(world, door);
        }
        assertTrue(opened, "opened on its way");
        assertTrue(shutAgain, "and shut again");
        assertTrue(golem.posX > x, "went through");
    }
}
