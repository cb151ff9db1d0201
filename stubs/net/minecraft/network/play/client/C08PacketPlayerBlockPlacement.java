// Stand-in for the game's block-placement packet: the client uses its held item on a block face.
package net.minecraft.network.play.client;

import client.game.item.ItemStack;
import game.core.util.BlockPos;
import game.core.util.Direction;
import net.minecraft.network.Packet;

public class C08PacketPlayerBlockPlacement implements Packet {
    public final BlockPos position;
    public final Direction facing;
    /** The held item used (null: none). */
    public ItemStack stack;

    public C08PacketPlayerBlockPlacement(BlockPos position, Direction facing) {
        this.position = position;
        this.facing = facing;
    }

    /** The held item used in the air. */
    public C08PacketPlayerBlockPlacement(ItemStack stack) {
        this(new BlockPos(-1, -1, -1), 255, stack, 0.0F, 0.0F, 0.0F);
    }

    /** Side 255 uses the item without a block face; the hit point within the block is not kept. */
    public C08PacketPlayerBlockPlacement(BlockPos position, int side, ItemStack stack, float hitX, float hitY, float hitZ) {
        this(position, side >= 0 && side < 6 ? Direction.values()[side] : null);
        this.stack = stack;
    }
}
