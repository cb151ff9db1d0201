// Stand-in for the game's liquid block as the liquid renderer sees it (LevelledBlock is the liquid):
// its level, the flow direction, the surface height at a level, which faces show and their light.
package game.core.block;

import game.core.block.material.Material;
import game.core.block.property.IntegerProperty;
import game.core.block.state.BlockState;
import game.core.world.BlockAccess;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public abstract class FluidBlock extends Block implements Materials {
    public static final IntegerProperty powerProperty = IntegerProperty.create("level", 0, 15);
    public static final IntegerProperty LEVEL = powerProperty;

    protected FluidBlock(Material material) {
        super(material);
        this.setRenderLayer(material == Material.WATER ? game.core.util.RenderLayer.TRANSLUCENT : game.core.util.RenderLayer.SOLID);
    }

    /** The part of the block above the liquid's surface at a level (a falling liquid fills it). */
    public static float getHeightPercent(int level) {
        return (level >= 8 ? 0 : level + 1) / 9.0F;
    }

    /** The angle of the flow (radians), or -1000 where the liquid stands still. */
    public static double getFlowDirection(World world, BlockPos pos, Material material) {
        int level = flowLevel(world, pos, material);
        double x = 0, z = 0;
        for (Direction side : Direction.Plane.HORIZONTAL.facings()) {
            BlockPos next = pos.offset(side);
            int there = flowLevel(world, next, material);
            int drop = 0;
            if (there >= 0) {
                drop = there - level;
            } else if (!world.getBlockState(next).getMaterial().blocksMovement()) {
                there = flowLevel(world, next.down(), material);
                drop = there >= 0 ? there - (level - 8) : 0;
            }
            x += side.getFrontOffsetX() * drop;
            z += side.getFrontOffsetZ() * drop;
        }
        return x == 0 && z == 0 ? -1000.0D : Math.atan2(z, x) - Math.PI / 2;
    }

    /** The level of the liquid at pos (a falling one counts as a source), -1 for another block. */
    private static int flowLevel(World world, BlockPos pos, Material material) {
        BlockState state = world.getBlockState(pos);
        if (state.getBlock().getMaterial() != material) {
            return -1;
        }
        int level = state.getValue(LEVEL);
        return level >= 8 ? 0 : level;
    }

    public void prepareBounds(World world, BlockPos pos) {
        this.setBlockBoundsBasedOnState(world, pos);
    }

    /** A face against the same liquid is hidden; the top shows unless the same liquid is above. */
    @Override
    public boolean shouldSideBeRendered(BlockAccess world, BlockPos pos, Direction side) {
        Material there = world.getBlockState(pos).getBlock().getMaterial();
        return there != this.blockType && (side == Direction.UP || super.shouldSideBeRendered(world, pos, side));
    }

    /** The surface is seen from below too when a block beside the one above lets light through. */
    public boolean isBackFaceVisible(World world, BlockPos above) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                Block block = world.getBlockState(above.add(dx, 0, dz)).getBlock();
                if (block.getMaterial() != this.blockType && !block.isOpaqueCube()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The packed light of a face: the brighter of pos and the block above, for sky and block light. */
    public int getPackedLight(World world, BlockPos pos) {
        int here = world.getCombinedLight(pos, 0);
        int above = world.getCombinedLight(pos.up(), 0);
        return Math.max(here & 255, above & 255) | Math.max(here >> 16 & 255, above >> 16 & 255) << 16;
    }
}
