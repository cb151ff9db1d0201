/*
 * Checks stone and wooden pressure plates in a started game. A stone plate feeds a wire to its
 * east. Presence comes from moving the player, or from spawning plain entities. A few ticks later
 * the plate's poweredKey, the wire's power and the strong power below the plate are read.
 */
package game.core.block;

import client.game.block.PressurePlateBlock;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PressurePlateTest {
    @TempDir
    File dir;

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    @Test
    void thePlayerOnAStonePlatePowersItUntilHeLeavesAndOnlyWoodenPlatesFeelOtherEntities() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos stone = new BlockPos(5, 4, 5), wire = stone.east(), wood = new BlockPos(-5, 4, -5);
        world.setBlockState(stone, Blocks.STONE_PRESSURE_PLATE.getDefaultState());
        world.setBlockState(wire, Blocks.REDSTONE_WIRE.getDefaultState());
        world.setBlockState(wood, Blocks.WOODEN_PRESSURE_PLATE.getDefaultState());
        // The player's feet go at the centre of the stone plate at y 4, and two ticks power it.
        GameClient.player.setPosition(5.5, 4.0, 5.5);
        ticks(2);
        assertTrue(world.getBlockState(stone).getValue(PressurePlateBlock.poweredKey));
        assertEquals(15, world.getBlockState(wire).getValue(WireBlock.power));
        // Besides powering the wire beside it, the plate gives strong power 15 to the block under
        // it.
        assertEquals(15, world.getStrongPower(stone.down()), "strong power goes into the block below");

        // Moving the player to (0.5,4,0.5), off both plates, and waiting 25 ticks lets the stone
        // plate switch off and the wire drop to 0.
        GameClient.player.setPosition(0.5, 4.0, 0.5);
        ticks(25);
        assertFalse(world.getBlockState(stone).getValue(PressurePlateBlock.poweredKey));
        assertEquals(0, world.getBlockState(wire).getValue(WireBlock.power));

        Entity thing = new Entity(world);
        thing.setPosition(5.5, 4.0, 5.5);
        world.spawnEntityInWorld(thing);
        Entity other = new Entity(world);
        other.setPosition(-4.5, 4.0, -4.5);
        world.spawnEntityInWorld(other);
        // A small downward move settles each entity onto its plate before the ticks.
        thing.moveEntity(0.0, -0.1, 0.0);
        other.moveEntity(0.0, -0.1, 0.0);
        ticks(2);
        // Plain Entity objects leave the stone plate off but press the wooden one.
        assertFalse(world.getBlockState(stone).getValue(PressurePlateBlock.poweredKey), "a stone plate feels only living things");
        assertTrue(world.getBlockState(wood).getValue(PressurePlateBlock.poweredKey));
    }
}
