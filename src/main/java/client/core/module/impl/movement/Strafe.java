package client.core.module.impl.movement;

import com.darkmagician6.eventapi.EventTarget;

import client.core.Setting;
import client.api.events.MovementEvent;
import client.main.module.Category;
import client.main.module.Module;
import client.core.module.ModuleManager;
import client.core.util.MovementUtil;
import game.core.client.Wrapper;

public class Strafe extends Module {
	
	public static Setting<String> mode = new Setting("Strafe", "Mode", 0);
	
    public Strafe() {
        super("Strafe", Category.MOVEMENT);
        mode.options.add("NCP");
        displaySetting = mode;
    }
    
    @EventTarget
    public void onUpdate(MovementEvent event) {
        displaySetting = mode;
    	if(MovementUtil.isOnGround() && (ModuleManager.get("Speed") == null || !ModuleManager.get("Speed").isEnabled())) {
		   if(mc.gameSettings.keySprint.pressed) {
			   Wrapper.thePlayer.strafe(mode.isSelected("NCP")? 0.26 : 0.23);
		   } else {
			   Wrapper.thePlayer.strafe(mode.isSelected("AAC")? 0.17 : 0.135);
		   }
		}
    }
    
}
