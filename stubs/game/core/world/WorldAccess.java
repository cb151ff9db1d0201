// Stand-in for the game's read-write view of a world that world generation writes through; the world
// implements it (LevelAccessor is its other name), with each form of the calls that features make.
package game.core.world;

import app.game.tileentity.TileEntity;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public interface WorldAccess extends BlockAccess {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean setBlockState(BlockPos pos, BlockState state, int flags);

    boolean isAirBlock(BlockPos pos);

    default boolean isAir(BlockPos pos) {
        return isAirBlock(pos);
    }

    default boolean setState(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags);
    }

    /** The state at pos (at and getBlockAt are its other names). */
    default BlockState at(BlockPos pos) {
        return getBlockState(pos);
    }

    default BlockState getBlockAt(BlockPos pos) {
        return getBlockState(pos);
    }

    /** The position just above the highest block that is not air in pos's column. */
    default BlockPos getHeight(BlockPos pos) {
        // Scans down from y 255, where the game's world reads its height map; y 0 is never tested,
        // so a column that is all air gives y 1.
        int y = 255;
        while (y > 0 && isAirBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            y--;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }

    public default BlockPos getHeightAt(BlockPos pos) {
        return getHeight(pos);
    }

    public default BlockPos getHeightPos(BlockPos pos) {
        return getHeight(pos);
    }

    /** The position just above the highest block in pos's column that blocks movement (leaves do not count). */
    default BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
        BlockPos at = new BlockPos(pos.getX(), 256, pos.getZ());
        while (at.getY() > 0) {
            game.core.block.material.Material below = getBlockState(at.down()).getMaterial();
            if (below.blocksMovement() && below != game.core.block.material.Material.LEAVES) {
                break;
            }
            at = at.down();
        }
        return at;
    }

    /** The column of blocks that holds pos, read at pos. */
    default Chunk getChunk(BlockPos pos) {
        // Only reads the state at pos, unlike the game, whose getChunk gives the whole chunk.
        return () -> getBlockState(pos);
    }

    /** Whether the block at pos may be written over (air, plants, liquids). */
    default boolean canReplace(BlockPos pos) {
        return getBlockState(pos).getMaterial().isReplaceable();
    }

    default TileEntity getBlockEntity(BlockPos pos) {
        return ((World) this).getTileEntity(pos);
    }

    /** Whether the block at pos has a solid top to stand on. */
    static boolean hasSupport(WorldAccess level, BlockPos pos) {
        return Level.hasSolidTop(level, pos);
    }

    interface Chunk {
        BlockState getBlockState();
    }
}
