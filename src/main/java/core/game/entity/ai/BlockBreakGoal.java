/*
 * Lets a mob occasionally eat grass. shouldExecute rolls a random chance, then checks for tall
 * grass at the mob's position or a grass block beneath it. start sets a 40-tick countdown,
 * broadcasts an entity event and stops navigation. tick counts down and, when the timer reaches 4,
 * removes the tall grass or turns the grass block below into dirt, then calls onGrassEaten. The
 * goal runs while the timer is positive, and reset zeroes it.
 */
package core.game.entity.ai;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import game.core.block.Block;
import client.game.block.BlockTallGrass;
import game.core.block.state.BlockState;
import client.game.block.state.pattern.BlockStateMatcher;
import game.core.entity.Mob;
import game.core.entity.ai.Goal;
import game.core.util.BlockPos;
import client.game.init.Blocks;
import game.core.world.World;

/**
 * Breaks the tall grass the mob stands in, or turns the grass block below it into dirt.
 */
public class BlockBreakGoal extends Goal {
    
    /**
     * Matches only tall grass whose TYPE is the GRASS variant; any other variant fails the test.
     */
    private static final Predicate<BlockState> predicate = (Predicate) BlockStateMatcher
            .forBlock(Blocks.TALLGRASS)
            .where(BlockTallGrass.TYPE,
                    Predicates.equalTo(BlockTallGrass.Variant.GRASS));
    
    private Mob mob;
    private World level;
    int breakTimer;

    public BlockBreakGoal(Mob mob) {
        this.mob = mob;
        this.level = mob.world;
        this.setMutexBits(7);
    }

    @Override
    public boolean shouldExecute() {
        // Children pass with a 1-in-50 chance per check and adults with 1-in-1000, so young mobs
        // eat far more often.
        if (this.mob.getRandom().nextInt(this.mob.isChild() ? 50 : 1000) != 0) {
            return false;
        }

        BlockPos pos = new BlockPos(this.mob.posX, this.mob.posY, this.mob.posZ);
        return this.predicate.apply(this.level.getBlockState(pos)) ? true : this.level.getBlockState(pos.down()).getBlock() == Blocks.GRASS;
    }

    @Override
    public void start() {
        this.breakTimer = 40;
        this.level.broadcastEntityEvent(this.mob, (byte) 10);
        this.mob.getNavigation().clearPath();
    }

    @Override
    public void reset() {
        this.breakTimer = 0;
    }

    @Override
    public boolean shouldContinue() {
        return this.breakTimer > 0;
    }

    public int getBreakTimer() {
        return this.breakTimer;
    }

    @Override
    public void tick() {
        // Clamped at zero, so extra ticks after the timer runs out never make it negative.
        this.breakTimer = Math.max(0, this.breakTimer - 1);
        
        // Starting from 40, the effect lands on the 36th tick (40 down to 4), once per run.
        if (this.breakTimer == 4) {
            BlockPos pos = new BlockPos(this.mob.posX, this.mob.posY, this.mob.posZ);
            if (this.predicate.apply(this.level.getBlockState(pos))) {
                // When mobGriefing is off, only the block change is skipped; onGrassEaten still
                // fires.
                if (this.level.getGameRules().getBoolean("mobGriefing")) {
                    this.level.destroyBlock(pos, false);
                }
                this.mob.onGrassEaten();
            } else {
                // Tall grass takes priority; the block below is checked only when no matching tall
                // grass is present.
                BlockPos below = pos.down();
                if (this.level.getBlockState(below).getBlock() == Blocks.GRASS) {
                    if (this.level.getGameRules().getBoolean("mobGriefing")) {
                        this.level.playEvent(2001, below,
                                Block.getId(Blocks.GRASS));
                        this.level.setBlockState(below, Blocks.DIRT.getDefaultState(), 2);
                    }
                    this.mob.onGrassEaten();
                }
            }
        }
    }
}
