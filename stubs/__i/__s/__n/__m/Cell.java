// Stand-in for the game's view of one block in a world as a pattern sees it: its position, state
// and tile entity (a mutable cell reads the world each time; otherwise the state read first stays).
package __i.__s.__n.__m;

import app.game.tileentity.TileEntity;
import com.google.common.base.Predicate;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class Cell {
    private final World world;
    private final BlockPos pos;
    private final boolean mutable;
    private BlockState state;

    public Cell(World world, BlockPos pos, boolean mutable) {
        this.world = world;
        this.pos = pos;
        this.mutable = mutable;
    }

    public BlockState getBlockState() {
        // When the flag is set, each call re-reads the world; the game's cell keeps the state it
        // read first either way.
        if (state == null || mutable) {
            state = world.getBlockState(pos);
        }
        return state;
    }

    public TileEntity getTileEntity() {
        return world.getTileEntity(pos);
    }

    public BlockPos getPos() {
        return pos;
    }

    /** hasState's other name. */
    public static Predicate<Cell> matching(Predicate<BlockState> test) {
        return hasState(test);
    }

    /** A cell test that tests the cell's block state. */
    public static Predicate<Cell> hasState(final Predicate<BlockState> test) {
        return cell -> cell != null && test.apply(cell.getBlockState());
    }
}
