// Stand-in for the game's creative inventory packet: the client sets a slot of the player's
// inventory window (hotbar 36 to 44) to a stack.
package net.minecraft.network.play.client;

import client.game.item.ItemStack;
import net.minecraft.network.Packet;

public class C10PacketCreativeInventoryAction implements Packet {
    private final int slotId;
    private final ItemStack stack;

    public C10PacketCreativeInventoryAction(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }

    public int getSlotId() {
        return slotId;
    }

    public ItemStack getStack() {
        return stack;
    }
}
