// Stand-in: the liquid block (FluidBlock) as the camera helper reads its level and surface height.
package game.core.block;

import game.core.block.property.IntegerProperty;

public interface Materials {
    IntegerProperty LEVEL = FluidBlock.powerProperty;

    /** The part of the block above the surface at a level. */
    static float getFluidHeight(int level) {
        return FluidBlock.getHeightPercent(level);
    }
}
