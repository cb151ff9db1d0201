// Stand-in for the game's fishing hook, under the name its renderer (FishingRodLayer) uses: cast by a
// fishing rod from its angler's eyes along the look, it flies and falls until it lands; it is gone when
// reeled in, when the angler dies or no longer holds the rod, or is more than 32 blocks away.
package game.core.entity.misc;

import game.core.entity.Entity;
import game.core.entity.living.FishHook;
import game.core.util.Vec3;
import game.core.world.World;

public class Player extends Entity {
    /** The angler. */
    public FishHook fishEntity;

    public Player(World world) {
        super(world);
        setSize(0.25F, 0.25F);
    }

    public Player(World world, FishHook angler) {
        this(world);
        fishEntity = angler;
        angler.fishEntity = this;
        setLocationAndAngles(angler.posX, angler.posY + angler.getEyeHeight() - 0.1D, angler.posZ, angler.rotationYaw, angler.rotationPitch);
        Vec3 look = angler.getLook(1.0F);
        motionX = look.x * 0.6D;
        motionY = look.y * 0.6D + 0.1D;
        motionZ = look.z * 0.6D;
    }

    @Override
    public void tick() {
        client.game.item.ItemStack held = fishEntity.getHeldItem();
        if (fishEntity.isDead || fishEntity.getHealth() <= 0.0F || held == null || held.getItem() != __i.__s.__i.Items.fishingRod
                || getDistanceSqToEntity(fishEntity) > 1024.0D) {
            setDead();
            fishEntity.fishEntity = null;
            return;
        }
        super.tick();
    }
}
