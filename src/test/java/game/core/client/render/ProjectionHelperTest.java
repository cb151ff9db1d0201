/*
 * Runs one frame with the player turned to yaw 90, then reads what ProjectionHelper recorded: the
 * eye position, the horizontal look direction, and, through trace, the block state the eye sits
 * in. The eye's block (0, 5, 0) is switched between air, full water and water at level 7. This
 * checks that a liquid counts only while the eye is below its surface.
 */
package game.core.client.render;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import game.core.block.FluidBlock;
import game.core.block.material.Material;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Each frame the camera helper finds the eye from the view and the block there, a liquid's surface counted. */
class ProjectionHelperTest extends WindowTestBase {
    @Test
    void eyeDirectionsAndTheBlockAtTheEye() {
        startInWindow();
        GameClient.player.setPosition(0.5D, 4.0D, 0.5D);
        GameClient.player.rotationYaw = 90.0F;
        GameClient.player.rotationPitch = 0.0F;
        // The helper fills these values during a frame, so the frame must run after the player is
        // turned and before the getters are read.
        game.runFrame();
        assertEquals(GameClient.player.getEyeHeight(), ProjectionHelper.getEye().y, 0.1D);
        // Yaw 90 comes out here as a direction of 0 on x and 1 on z.
        assertEquals(0.0F, ProjectionHelper.getDirX(), 1.0E-4F);
        assertEquals(1.0F, ProjectionHelper.getDirZ(), 1.0E-4F);
        BlockPos eye = new BlockPos(0, 5, 0);
        assertEquals(Material.AIR, ProjectionHelper.trace(GameClient.world, GameClient.player, 1.0F).getMaterial());
        GameClient.world.setBlockState(eye, Blocks.WATER.getDefaultState());
        assertEquals(Material.WATER, ProjectionHelper.trace(GameClient.world, GameClient.player, 1.0F).getMaterial());
        // At level 7 the water's surface lies below the eye, so trace reports the block above it,
        // which is air.
        GameClient.world.setBlockState(eye, Blocks.WATER.getDefaultState().withProperty(FluidBlock.LEVEL, 7));
        assertEquals(Material.AIR, ProjectionHelper.trace(GameClient.world, GameClient.player, 1.0F).getMaterial(), "above a low surface: the block above");
    }
}
