/*
 * Exercises TNT in a started game. Redstone power, neighbouring fire and flint and steel each
 * replace the block with a primed TNT entity, whose fuse counts down over client ticks. The blast
 * clears blocks, hurts a nearby mob and primes other TNT, while breaking unlit TNT by hand primes
 * nothing. Helpers count primed entities among the loaded entities and run whole ticks.
 */
package game.core.block;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Mob;
import game.core.entity.misc.PrimedTnt;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class TntTest {
    @TempDir
    File dir;

    /**
     * Counts the primed TNT entities loaded now; the count falls once one explodes and leaves the
     * list.
     */
    private static long primed(World world) {
        return world.loadedEntityList.stream().filter(PrimedTnt.class::isInstance).count();
    }

    /**
     * Runs n full client ticks through the game instance, which is what advances the fuses.
     */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    @Test
    void poweredTntPrimesAndExplodesBreakingBlocksHurtingMobsAndSettingOffOtherTnt() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos tnt = new BlockPos(10, 4, 10), other = new BlockPos(12, 4, 10);
        world.setBlockState(tnt, Blocks.TNT.getDefaultState());
        world.setBlockState(other, Blocks.TNT.getDefaultState());
        Mob mob = new Mob(world, "Pig");
        mob.setPosition(10.5D, 4.0D, 13.5D);
        world.spawnEntityInWorld(mob);
        world.setBlockState(tnt.west(), Blocks.STONE.getDefaultState());
        // Stone placed beside the TNT causes a neighbour change without a power source, and that
        // must not prime it.
        assertEquals(0, primed(world), "a neighbour change without power");

        // A redstone block beside the TNT powers it, turning the block into air and one primed
        // entity at once.
        world.setBlockState(tnt.north(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(tnt).getBlock());
        assertEquals(1, primed(world));
        // After 80 ticks the entity is still there and the 81st tick sets it off, so the fuse
        // lasts exactly 80 ticks.
        ticks(80);
        assertEquals(1, primed(world), "the fuse burns 80 ticks");
        ticks(1);
        assertSame(Blocks.AIR, world.getBlockState(tnt.down()).getBlock(), "the ground under it is blown away");
        assertSame(Blocks.AIR, world.getBlockState(other).getBlock());
        // The count stays at 1 because the first TNT is gone while the second, two blocks east, is
        // now primed; the following 30 ticks are enough for its fuse to finish.
        assertEquals(1, primed(world), "the other TNT is set off with a short fuse");
        // The pig stands three blocks south of the blast and must end below 20 health.
        assertTrue(mob.health < 20.0F);
        ticks(30);
        assertEquals(0, primed(world));
    }

    @Test
    void fireBesideTntBurnsItIntoPrimedTnt() {
        Main.start(dir, false);
        World world = GameClient.world;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(5, 8, 5), new BlockPos(15, 8, 15))) {
            world.setBlockState(pos, Blocks.STONE.getDefaultState());
        }
        BlockPos tnt = new BlockPos(10, 4, 10);
        world.setBlockState(tnt, Blocks.TNT.getDefaultState());
        world.setBlockState(tnt.east(), Blocks.FIRE.getDefaultState());
        // Polls every 20 ticks and stops as soon as the TNT block changes, or after 100 rounds
        // (2000 ticks).
        for (int i = 0; i < 100 && world.getBlockState(tnt).getBlock() == Blocks.TNT; i++) {
            ticks(20);
        }
        assertNotSame(Blocks.TNT, world.getBlockState(tnt).getBlock());
        assertEquals(1, primed(world));
    }

    @Test
    void flintAndSteelLightsTntAndBreakingItUnlitLeavesNothing() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // The player looks straight down at the TNT under its feet (pitch 90), so the right click
        // (button 1) lands on it.
        BlockPos under = new BlockPos(GameClient.player).down();
        world.setBlockState(under, Blocks.TNT.getDefaultState());
        GameClient.player.rotationPitch = 90.0F;
        ItemStack flint = new ItemStack(Items.flintAndSteel, 1, 0);
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = flint;
        game.mouseClicked(0, 0, 1);
        assertEquals(1, primed(world));
        assertSame(Blocks.AIR, world.getBlockState(under).getBlock());
        // Lighting costs one point of the flint and steel's durability.
        assertEquals(1, flint.getItemDamage());

        BlockPos pos = new BlockPos(5, 4, 5);
        world.setBlockState(pos, Blocks.TNT.getDefaultState());
        // Breaking unlit TNT directly leaves the primed count at 1, so no second entity appears.
        Blocks.TNT.onBrokenByPlayer(world, pos, world.getBlockState(pos));
        assertEquals(1, primed(world));
        assertEquals(0, Blocks.TNT.getMetaFromState(world.getBlockState(pos)));
        // Meta 1 survives a round trip through a state and back, so states keep that bit.
        assertEquals(1, Blocks.TNT.getMetaFromState(Blocks.TNT.getStateFromMeta(1)));
    }
}
