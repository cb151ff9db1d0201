// Stand-in for the game's packet that sends a tile entity's data to the client.
package net.minecraft.network.play.server;

import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity implements Packet {
    public final BlockPos pos;
    public final int type;
    public final CompoundTag data;

    public S35PacketUpdateTileEntity(BlockPos pos, int type, CompoundTag data) {
        this.pos = pos;
        this.type = type;
        this.data = data;
    }
}
