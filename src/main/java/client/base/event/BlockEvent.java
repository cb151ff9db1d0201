package client.base.event;

import com.darkmagician6.eventapi.events.Event;

import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;

/**
 * A block that the chunk renderer goes over while it builds what it draws.
 */
public class BlockEvent implements Event {
    public final BlockPos pos;
    public final BlockState state;

    public BlockEvent(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public int getX() {
        return this.pos.getX();
    }

    public int getY() {
        return this.pos.getY();
    }

    public int getZ() {
        return this.pos.getZ();
    }

    public Block getBlock() {
        return this.state.getBlock();
    }
}
