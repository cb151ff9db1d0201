// Stand-in for the game's block colouring: the tint of a block where it stands (water's blue, else white).
package render;

import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class ColorUtil {
    public static final int WATER = 0x3F76E4;

    public static int getColor(World world, BlockState state, BlockPos pos, RenderState renderState) {
        return state.getBlock().getMaterial() == Material.WATER ? WATER : 0xFFFFFF;
    }
}
