package client.core.module.impl.movement;

import client.core.Setting;
import client.core.event.UpdateEvent;
import client.core.module.Category;
import client.core.module.Module;
import com.darkmagician6.eventapi.EventTarget;
import game.common.access.GameContext;

public class Sprint extends Module
{
    public Setting<Boolean> sprintOmni = new Setting<Boolean>("Sprint_Omni", false);
    public Sprint()
    {
        super("Sprint", Category.MOVEMENT);
    }
    @EventTarget
    public void onUpdate(UpdateEvent event)
    {
        if (this.canSprint())
        {
            GameContext.player.setSprinting(true);
        }
    }
    private boolean canStartSprint()
    {
        if (GameContext.player.moveForward == 0.0F) {
            return false;
        }
        if (GameContext.player.isCollidedHorizontally()) {
            return false;
        }
        if (GameContext.player.getFoodStats().getFoodLevel() < 6) {
            return false;
        }
        if (GameContext.player.sprinting) {
            return false;
        }
        return true;
    }
    private boolean canSprint()
    {
        // Omni mode needs only movement; otherwise forward input, no wall contact, food of at
        // least 6 and not already sprinting are all required.
        return this.sprintOmni.getValue() ? GameContext.player.isMoving() : GameContext.player.moveForward > 0.0F && !GameContext.player.isCollidedHorizontally() && GameContext.player.getFoodStats().getFoodLevel() >= 6 && !GameContext.player.sprinting;
    }
    @Override
    public void onDisable()
    {
        // onUpdate keeps setting sprint while enabled, so it is cleared here.
        GameContext.player.setSprinting(false);
        super.onDisable();
    }
}
