package client.core.event;

import com.darkmagician6.eventapi.events.Event;

import game.core.util.BlockPos;
import game.core.util.Direction;

/**
 * Fired each tick that the player keeps digging a block, before the dig goes on; a listener may
 * cancel it to stop that tick's digging.
 */
public class BlockDamageEvent implements Event {
    private final BlockPos pos;
    private final Direction side;
    private boolean cancelled;

    public BlockDamageEvent(BlockPos pos, Direction side) {
        this.pos = pos;
        this.side = side;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Direction getSide() {
        return side;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
