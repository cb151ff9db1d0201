// Stand-in for the game's dig packet: the client tells the server that it starts, stops or aborts
// breaking the block at a position, from one of its faces.
package net.minecraft.network.play.client;

import game.core.util.BlockPos;
import game.core.util.Direction;
import net.minecraft.network.Packet;

public class C07PacketPlayerDigging implements Packet {
    private final Action status;
    private final BlockPos position;
    private final Direction facing;

    public C07PacketPlayerDigging(Action status, BlockPos position, Direction facing) {
        this.status = status;
        this.position = position;
        this.facing = facing;
    }

    public Action getStatus() {
        return status;
    }

    public BlockPos getPosition() {
        return position;
    }

    public Direction getFacing() {
        return facing;
    }

    /**
     * Lacks the game's two drop actions, so RELEASE_USE_ITEM has ordinal 3, not 5.
     */
    public enum Action {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, RELEASE_USE_ITEM
    }
}
