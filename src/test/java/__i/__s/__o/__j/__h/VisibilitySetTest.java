/*
 * Renders frames in a window and checks which positions the world renderer records as drawn,
 * before and after the player is walled in. The player stands at 8.5, 4, 8.5, and position 20,3,8
 * lies in another section.
 */
package __i.__s.__o.__j.__h;

import client.main.WindowTestBase;
import client.game.init.Blocks;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The render pass draws only the chunk sections that the camera sees into.
 */
class VisibilitySetTest extends WindowTestBase {
    @Test
    void aSealedRoomHidesTheNextSection() {
        startInWindow();
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        BlockPos outside = new BlockPos(20, 3, 8);
        game.runFrame();
        assertTrue(game.worldRenderer.drawn.contains(outside), "open ground, seen");
        // Stone fills the faces of the box where x or z is 5 or 11, and the roof at y 10, from y 4
        // up. Nothing is placed at the floor.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(5, 4, 5), new BlockPos(11, 10, 11))) {
            boolean wall = pos.getX() == 5 || pos.getX() == 11 || pos.getZ() == 5 || pos.getZ() == 11 || pos.getY() == 10;
            if (wall) {
                GameClient.world.setBlockState(pos, Blocks.STONE.getDefaultState());
            }
        }
        game.runFrame();
        assertFalse(game.worldRenderer.drawn.contains(outside), "behind the walls, in another section");
        // The room's own walls stay drawn once the outside is hidden.
        assertTrue(game.worldRenderer.drawn.contains(new BlockPos(5, 6, 8)), "the room's wall");
    }
}
