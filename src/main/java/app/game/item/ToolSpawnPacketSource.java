/*
 * Persistent item type whose createPacket returns null for every stack, world and player, so it
 * produces no packet.
 */
package app.game.item;

import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.entity.player.Player;
import game.core.world.World;
import net.minecraft.network.Packet;

public class ToolSpawnPacketSource extends Item {
    @Override
    public boolean isPersistent() {
        return true;
    }

    public Packet createPacket(ItemStack mob, World level, Player creator) {
        return null;
    }
}
