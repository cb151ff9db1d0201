// Stand-in for the game's packet of a chosen enchantment in an open enchanting window.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C11PacketEnchantItem implements Packet {
    public final int windowId;
    public final int button;

    public C11PacketEnchantItem(int windowId, int button) {
        this.windowId = windowId;
        this.button = button;
    }
}
