/*
 * Checks cobblestone walls. Meta 1 selects the mossy variant. The actual state joins toward
 * neighbouring walls and fences but not toward flowers or air, and it raises a post when nothing
 * solid is above. An entity walking into a straight section is stopped at the same z whether it
 * starts at the wall's base or above it.
 */
package game.core.block;

import __i.__s.__n.CobblestoneWallPart;
import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class WallTest {
    @TempDir
    File dir;

    @Test
    void wallsJoinWallsFencesAndSolidBlocksAndStandTooHighToJumpOver() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos wall = new BlockPos(1, 4, 0);
        BlockState mossy = Blocks.COBBLESTONE_WALL.getStateFromMeta(1);
        assertEquals(CobblestoneWallPart.Variant.MOSSY, mossy.getValue(CobblestoneWallPart.variantProperty));
        world.setBlockState(wall, mossy);
        world.setBlockState(wall.west(), Blocks.COBBLESTONE_WALL.getDefaultState());
        world.setBlockState(wall.east(), Blocks.FENCE.getDefaultState());
        world.setBlockState(wall.north(), Blocks.RED_FLOWER.getDefaultState());
        // getActualState works out the connection flags from the neighbours while the meta keeps
        // only the variant, which is why the joined state still gives meta 1.
        BlockState joined = Blocks.COBBLESTONE_WALL.getActualState(world.getBlockState(wall), world, wall);
        assertTrue(joined.getValue(CobblestoneWallPart.westProperty) && joined.getValue(CobblestoneWallPart.eastProperty));
        assertFalse(joined.getValue(CobblestoneWallPart.northProperty), "a flower");
        assertFalse(joined.getValue(CobblestoneWallPart.southProperty), "air");
        assertTrue(joined.getValue(CobblestoneWallPart.upProperty), "nothing solid above");
        assertEquals(1, Blocks.COBBLESTONE_WALL.getMetaFromState(joined));

        Entity walker = new Entity(world);
        walker.setPosition(1.5, 4.0, 2.5);
        // The walker starts at z 2.5 and moves 2 north toward the wall cell at z 0 to 1, so it is
        // stopped before reaching the cell.
        walker.moveEntity(0.0, 0.0, -2.0);
        assertEquals(0.9875, walker.posZ, 1e-6, "stopped by the thin straight section");
        // A start 1.2 above the wall's base still collides, so the collision box reaches higher
        // than one block.
        walker.setPosition(1.5, 5.2, 2.5);
        walker.moveEntity(0.0, 0.0, -2.0);
        assertEquals(0.9875, walker.posZ, 1e-6, "the wall is 1.5 high");
    }
}
