/*
 * Defines a TNT-material block with very high blast resistance that is marked opaque, yet reports
 * that it is not a full cube, with light opacity -1 and ambient occlusion value 1.0.
 */
package game.core.block;

import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class SimpleRedstoneBlock extends Block {
    protected SimpleRedstoneBlock() {
        super(Material.TNT);
        initBlock();
        setBlastResistance(6.000001E06F);
        finishInit();
        // Set after finishInit(), so finishInit runs before this flag becomes true.
        opaque = true;
    }


    @Override
    public int getLightOpacity() {
        return -1;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public float getAmbientOcclusionLightValue() {
        return 1.0F;
    }

    // does nothing for this block
    @Override
    public void handleBlockAt(World world, BlockPos pos,
            BlockState state, float chance, int fortune) {
    }
}
