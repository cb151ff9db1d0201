// Stand-in for the game's held-item packet: the client tells the server which hotbar slot it holds.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet {
    private final int slotId;

    public C09PacketHeldItemChange(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}
