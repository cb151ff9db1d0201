/*
 * Has a mob work at a closed door for up to 240 ticks while showing break progress on it, and on
 * hard difficulty removes the door at the end. The goal starts only when the mobGriefing rule is
 * on and the door is closed. It keeps going while the door stays closed and the mob is within
 * squared distance 4, which is 2 blocks.
 */
package game.core.entity.ai;

import game.core.block.Block;
import game.core.block.DoorBlock;
import game.core.entity.Mob;
import game.core.world.Difficulty;

public class FuseGoal extends BlockInteractGoal {
	private int fuseTimer;
	private int lastFuseStage = -1;
	
	public FuseGoal(Mob mob) {
		super(mob);
	}
	
	@Override
	public boolean canStart() {
		if (!super.canStart()) {
			return false;
		} else {
			if (!entity.world.getGameRules().getBoolean("mobGriefing")) {
				return false;
			}
			DoorBlock checker = block;
			return !DoorBlock.isOpen(entity.world, blockPos);
		}
	}
	
	@Override
	public void start() {
		super.start();
		fuseTimer = 0;
	}
	
	@Override
	public boolean shouldContinue() {
		double distance = entity.distanceSqTo(blockPos);
		if (fuseTimer <= 240) {
			DoorBlock checker = block;
			if (!DoorBlock.isOpen(entity.world, blockPos) &&
					distance < 4.0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void stop() {
		// Progress -1 clears the crack display when the goal ends early or finishes.
		super.stop();
		entity.world.sendBlockBreakProgress(entity.getEntityId(), blockPos, -1);
	}
	
	@Override
	public void tick() {
		super.tick();
		if (entity.getRandom().nextInt(20) == 0) {
			entity.world.playEvent(1010, blockPos, 0);
		}
		
		fuseTimer++;
		
		// break progress runs from 0 to 10 over 240 ticks
		int stage = (int) ((float) fuseTimer / 240.0F * 10F);
		if (stage != lastFuseStage) {
			entity.world.sendBlockBreakProgress(entity.getEntityId(), blockPos, stage);
			lastFuseStage = stage;
		}
		
		// Checking fuseTimer with == means the door is removed only on the single tick the timer
		// reaches 240.
		if (fuseTimer == 240 && entity.world.getDifficulty() == Difficulty.HARD) {
			entity.world.removeBlock(blockPos);
			entity.world.playEvent(1012, blockPos, 0);
			entity.world.playEvent(2001, blockPos, Block.getId(block));
		}
	}
}
