// Stand-in for the game's packet of a click in an open window: the window, slot, button, mode, the
// stack clicked and the transaction number.
package net.minecraft.network.play.client;

import client.game.item.ItemStack;
import net.minecraft.network.Packet;

public class C0EPacketClickWindow implements Packet {
    public final int windowId;
    public final int slotId;
    public final int usedButton;
    public final int mode;
    public final ItemStack clickedItem;
    public final short actionNumber;

    public C0EPacketClickWindow(int windowId, int slotId, int usedButton, int mode, ItemStack clickedItem, short actionNumber) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.usedButton = usedButton;
        this.mode = mode;
        this.clickedItem = clickedItem;
        this.actionNumber = actionNumber;
    }
}
