// Stand-in for the game's wither: a mob of that kind that fire does not harm. Every 40 ticks it
// shoots a wither skull (one in a thousand charged) from its head at the nearest player within 20
// blocks that it sees. Its explosions break any block but bedrock, the end portal and its frame and
// the command block. Its two side heads look at the nearest player within 20 blocks, or along its body.
package game.core.entity.boss;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.entity.projectile.ChargedMob;
import game.core.world.World;

public class Wither extends __i.__s.__z.TrailSource implements __i.__s.__z.__me.TrailData {
    private int attackTime;
    private final float[] headYaw = new float[2];
    private final float[] headPitch = new float[2];

    public Wither(World world) {
        super(world, "WitherBoss");
        setSize(0.9F, 3.5F);
    }

    /** Ticks left before a wither just built starts to fight. */
    public int invulnerableTime;

    /** Built from soul sand and skulls: it gathers strength for 220 ticks first. */
    public void onSummoned() {
        this.invulnerableTime = 220;
    }

    public static boolean canDestroyBlock(Block block) {
        return block != Blocks.BEDROCK && block != Blocks.END_PORTAL && block != Blocks.END_PORTAL_FRAME && block != Blocks.COMMAND_BLOCK;
    }

    /** At half health or less it wears its shield. */
    public boolean isArmored() {
        return getHealth() <= getMaxHealth() / 2.0F;
    }

    @Override
    public boolean isImmuneToFire() {
        return true;
    }

    @Override
    public float getSegmentX(int head) {
        return headYaw[head];
    }

    @Override
    public float getSegmentAngle(int head) {
        return headPitch[head];
    }

    @Override
    public void tick() {
        super.tick();
        originX = renderYawOffset;
        Player seen = worldObj.getClosestPlayer(posX, posY, posZ, 20.0D);
        for (int i = 0; i < 2; i++) {
            double dx = seen == null ? 0 : seen.posX - posX, dy = seen == null ? 0 : seen.posY + seen.getEyeHeight() - posY - 3.0D, dz = seen == null ? 0 : seen.posZ - posZ;
            headYaw[i] = seen == null ? renderYawOffset : (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            headPitch[i] = seen == null ? 0.0F : (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        }
        // Here the countdown only waits; the game's wither heals during it and explodes as it
        // ends.
        if (invulnerableTime > 0) {
            invulnerableTime--;
            return;
        }
        // Only players are aimed at here; the game's wither also shoots at other living things
        // that are not undead.
        Player target = worldObj.getClosestPlayer(posX, posY, posZ, 20.0D);
        if (target == null || !canSee(target)) {
            attackTime = 0;
        } else if (++attackTime >= 40) {
            attackTime = 0;
            double y = posY + 3.0D;
            ChargedMob skull = new ChargedMob(worldObj, this, target.posX - posX, target.posY + target.getEyeHeight() * 0.5D - y, target.posZ - posZ);
            skull.setCharged(rand.nextFloat() < 0.001F);
            skull.setPosition(posX, y, posZ);
            worldObj.spawnEntity(skull);
        }
    }
}
