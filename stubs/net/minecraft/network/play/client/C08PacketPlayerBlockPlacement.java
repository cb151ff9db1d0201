// Stand-in for the game's block-placement packet: the client uses its held item on a block face.
package net.minecraft.network.play.client;

import game.core.util.BlockPos;
import game.core.util.Direction;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement implements Packet {
    public final BlockPos position;
    public final Direction facing;

    public C08PacketPlayerBlockPlacement(BlockPos position, Direction facing) {
        this.position = position;
        this.facing = facing;
    }
}
