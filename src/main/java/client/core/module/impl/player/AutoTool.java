/*
 * Switches the hotbar to the fastest-mining tool when the player starts breaking a block. Outgoing
 * start-dig packets pass their block position to swapToBestTool. It asks getBestSlot for the
 * hotbar slot with the highest getEfficiency score and changes slot only if that beats the held
 * item, updating both the local inventory and the server.
 */
package client.core.module.impl.player;

import client.api.events.PacketEvent;
import client.main.module.Category;
import client.main.module.Module;

import com.darkmagician6.eventapi.EventTarget;

import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.client.Minecraft;
import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentHelper;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import game.core.util.BlockPos;

public class AutoTool extends Module {


	
	public AutoTool() {
		super("AutoTool", Category.COMBAT);
	}


	
	public Class getEventClass() {return PacketEvent.class;}
    
    @EventTarget
    public void onPacket(PacketEvent event) {
    	// Only digging packets the client sends are examined; incoming packets and other packet
    	// types are ignored.
    	if (event.getPacket() instanceof C07PacketPlayerDigging && event.isSent()) {
            final C07PacketPlayerDigging packet = (C07PacketPlayerDigging)event.getPacket();
            if (packet.getStatus() == C07PacketPlayerDigging.Action.START_DESTROY_BLOCK) {
                swapToBestTool(packet.getPosition());
            }
            return;
        }
    }
    
    private static void swapToBestTool(final BlockPos blockpos) {
        final Block block = Minecraft.getMinecraft().theWorld.getBlockState(blockpos).getBlock();
        final int slot = getBestSlot(block);
        // -1 means no hotbar stack scored above the 1.0 baseline, so the held item is left alone.
        if (slot < 0) {
            return;
        }
        final float slotEfficiency = getEfficiency(block, Minecraft.getMinecraft().thePlayer.inventory.mainInventory[slot]);
        // An empty hand is always replaced, while a held item that mines at least as fast as the
        // best slot is kept, so ties cause no switch.
        if (Minecraft.getMinecraft().thePlayer.getHeldItem() != null && getEfficiency(block, Minecraft.getMinecraft().thePlayer.getHeldItem()) >= slotEfficiency) {
            return;
        }
        Minecraft.getMinecraft().thePlayer.inventory.currentItem = slot;
        // The server is told the same slot index, otherwise it would keep treating the old item as
        // held.
        Minecraft.getMinecraft().thePlayer.sendQueue.addToSendQueue(new C09PacketHeldItemChange(slot));
    }
    
    private static int getBestSlot(final Block block) {
        float mostEfficient = Float.NEGATIVE_INFINITY;
        int mostEfficientSlot = -1;
        // Only hotbar slots 0 to 8 are searched.
        for (int i = 0; i < 9; ++i) {
            final ItemStack stack = Minecraft.getMinecraft().thePlayer.inventory.mainInventory[i];
            if (stack != null) {
                if (stack.getItem() == null) {
                    continue;
                }
                final float efficiency = getEfficiency(block, stack);
                // The strict comparison keeps the lowest slot on ties.
                if (efficiency <= mostEfficient) {
                    continue;
                }
                // A score of exactly 1.0 is treated as no tool advantage, so such stacks are never
                // chosen.
                if (efficiency == 1.0f) {
                    continue;
                }
                mostEfficient = efficiency;
                mostEfficientSlot = i;
            }
        }
        return mostEfficientSlot;
    }
    
    public static float getEfficiency(final Block block, final ItemStack stack) {
        final float efficiency = stack.getStrVsBlock(block);
        // Efficiency enchantment adds level squared plus one to the mining speed
        if (EnchantmentHelper.getEnchantments(stack).containsKey(Enchantment.EFFICIENCY.id) && efficiency != 1.0f) {
            final int sLevel = EnchantmentHelper.getEnchantmentLevel(Enchantment.EFFICIENCY.id, stack);
            return efficiency + (sLevel * sLevel + 1);
        }
        return efficiency;
    }


	
    
}
