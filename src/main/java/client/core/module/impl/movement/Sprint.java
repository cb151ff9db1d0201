/*
 * Turns sprinting on during each MovementEvent when canSprint allows it, and turns it off when the
 * module is disabled. With Sprint_Omni on, any movement is enough. Otherwise the player needs
 * forward input, no horizontal collision, a food level of at least 6, and must not already be
 * sprinting.
 */
package client.core.module.impl.movement;

import client.core.Setting;
import client.api.events.MovementEvent;
import client.main.module.Category;
import client.main.module.Module;
import com.darkmagician6.eventapi.EventTarget;
import game.core.client.GameContext;

public class Sprint extends Module
{
    /**
     * When true, canSprint skips the forward, collision, food and already-sprinting checks.
     */
    public Setting<Boolean> sprintOmni = new Setting<Boolean>("Sprint_Omni", false);
    public Sprint()
    {
        super("Sprint", Category.MOVEMENT);
    }
    @EventTarget
    public void onUpdate(MovementEvent event)
    {
        if (this.canSprint())
        {
            GameContext.player.setSprinting(true);
        }
    }
    /**
     * These are the same tests as the non-omni branch of canSprint, except only zero forward input
     * is rejected here, so backward input passes.
     */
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
        return this.sprintOmni.getValue() ? GameContext.player.isMoving() : GameContext.player.moveForward > 0.0F && !GameContext.player.isCollidedHorizontally() && GameContext.player.getFoodStats().getFoodLevel() >= 6 && !GameContext.player.sprinting;
    }
    @Override
    public void onDisable()
    {
        // Sprinting is cleared before the base disable so the player does not stay in the forced
        // sprint.
        GameContext.player.setSprinting(false);
        super.onDisable();
    }
}
