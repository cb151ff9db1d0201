package client.core.module.impl.movement;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.api.events.PacketEvent;
import client.api.events.MovementEvent;
import client.main.module.Category;
import client.main.module.Module;
import client.core.util.MovementUtil;
import game.core.client.Wrapper;
import game.core.util.BlockPos;
import game.core.util.Direction;

import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;

public class NoSlow extends Module {
    public static Setting<String> mode = new Setting("NoSlow", "Mode", 0);
    
    public NoSlow() {
        super("NoSlow", Category.MOVEMENT);
        this.mode.select("Hypixel");
    }
  
    @EventTarget
    public void onUpdate(MovementEvent event) {
    	if(mode.isSelected("Hypixel"))
    	{
    		this.setSuffix("Hypixel");
    	}
    	if(mode.isSelected("HPacket"))
    	{
    		this.setSuffix("HPacket");
    	}
    	
		if(Wrapper.thePlayer.isInWater() && MovementUtil.isMoving() && MovementUtil.isMovingFaster(0.42) && !Wrapper.thePlayer.isUsingItem() && mode.isSelected("HPacket")) {
            Wrapper.thePlayer.sendQueue.addToSendQueue(new C07PacketPlayerDigging(C07PacketPlayerDigging.Action.RELEASE_USE_ITEM, new BlockPos(0, 0, 0), Direction.DOWN));
        }
    }
    
    @EventTarget
    public void onMotion(PacketEvent event) {
    	if(Wrapper.thePlayer.isInWater() && MovementUtil.isMoving() && MovementUtil.isMovingFaster(0.42) && !Wrapper.thePlayer.isUsingItem() && mode.isSelected("HPacket")) {
            Wrapper.thePlayer.sendQueue.addToSendQueue(new C08PacketPlayerBlockPlacement(MovementUtil.toBlockPos(mc.getWorldContext().getPosition()), 255, Wrapper.thePlayer.inventory.getCurrentItem(), 0.0f, 0.0f, 0.0f));
        }
    }
    
    @Override
    public void onEnable() {
        super.onEnable();
    }
    
    @Override
    public void onDisable() {
        super.isEnabled();
    }
}
