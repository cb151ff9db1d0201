// Stand-in: the angler (the player's base) under the fishing hook renderer's names: its position, look
// and body yaw (rodAngle) at the start of this tick and the last, its arm's swing, and the hook it has out (fishEntity).
package game.core.entity.living;

import game.core.entity.LivingEntity;
import game.core.world.World;

public class FishHook extends LivingEntity {
    /** The hook it has cast (null: none out). */
    public game.core.entity.misc.Player fishEntity;
    public float yaw, pitch, prevYaw, prevPitch;
    public float rodAngle, prevRodAngle;

    public FishHook(World world) {
        super(world);
    }

    /** The arm's swing, 0 to 1 along it (the base does not swing). */
    public float getSwingProgress(float partialTicks) {
        // The game's living entity eases this between last tick's swing and this tick's; here it
        // is always 0.
        return 0.0F;
    }

    /** At the start of each tick the angles it had become the last tick's. */
    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        prevYaw = yaw;
        prevPitch = pitch;
        prevRodAngle = rodAngle;
        yaw = rotationYaw;
        pitch = rotationPitch;
        rodAngle = renderYawOffset;
    }
}
