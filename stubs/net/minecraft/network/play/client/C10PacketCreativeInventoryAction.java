// Stand-in for the game's packet that sets a slot from the creative inventory (slot -1: drop the stack).
package net.minecraft.network.play.client;

import client.game.item.ItemStack;
import net.minecraft.network.Packet;

public class C10PacketCreativeInventoryAction implements Packet {
    public final int slotId;
    public final ItemStack stack;

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }
}
