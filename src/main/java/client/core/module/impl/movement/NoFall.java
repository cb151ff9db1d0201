package client.core.module.impl.movement;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.api.events.MovementEvent;
import client.api.events.PacketEvent;
import client.main.module.Category;
import client.main.module.Module;
import client.core.util.MovementUtil;
import game.core.client.Wrapper;
import game.core.util.MathUtil;

import net.minecraft.network.play.client.C03PacketPlayer;

public class NoFall extends Module {

	public Setting<String> mode = new Setting("NoFall", "Mode", 0);
	
    public NoFall() {
        super("NoFall", Category.MOVEMENT);
        mode.options.add("Hypixel");
    }
    
    @EventTarget
    public void onUpdate(MovementEvent event) {
    	if(mode.isSelected("ChinaHypixel")) {
    		this.setSuffix("ChinaHypixel");
    		// Send an on-ground packet and reset the fall distance
    		if(Wrapper.thePlayer.fallDistance > 2) {
    			Wrapper.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer(true));
    			Wrapper.thePlayer.fallDistance = 0;
    		}
    	}
    }
 
    @EventTarget
    public void onPacket(PacketEvent event) {
    	if(mode.isSelected("Hypixel")) {
    		this.setSuffix("Hypixel");  
    		if (event.getPacket() instanceof C03PacketPlayer && Wrapper.thePlayer.fallDistance > 3) {
    			((C03PacketPlayer) event.packet).onGround = true;
    		}
    	}
    }       
    
    public void moveFlying(double speed) {
        Wrapper.thePlayer.motionX = -MathUtil.sin(MovementUtil.getDirection()) * speed;
        Wrapper.thePlayer.motionZ = MathUtil.cos(MovementUtil.getDirection()) * speed;
    }
}
