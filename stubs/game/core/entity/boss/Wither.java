// Stand-in for the game's wither: a mob of that kind that fire does not harm. Every 40 ticks it
// shoots a wither skull (one in a thousand charged) from its head at the nearest player within 20
// blocks that it sees. Its explosions break any block but bedrock, the end portal and its frame and
// the command block.
package game.core.entity.boss;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.entity.projectile.ChargedMob;
import game.core.world.World;

public class Wither extends Mob {
    private int attackTime;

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

    public boolean isImmuneToFire() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) {
            invulnerableTime--;
            return;
        }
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
