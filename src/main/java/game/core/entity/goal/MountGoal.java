/*
 * Moves a saddled steed that is not eating toward a block that ApproachGoal accepts through
 * isValidPosition, passing 8 to the parent constructor. Running is switched off through the
 * movement object on start and every tick, and on the steed itself on stop; tick then switches the
 * steed's own flag on once it is near its target and not eating. Accepted blocks sit on walkable
 * ground and are liquid, solid with a non-empty fluid level, or air holding a hopper block entity
 * whose count is below 1.
 */
package game.core.entity.goal;

import game.core.block.BlockProperties;
import game.core.block.MaterialKind;
import game.core.block.state.BlockState;
import game.core.blockentity.BlockEntity;
import game.core.blockentity.Hopper;
import game.core.entity.animal.Steed;
import game.core.kinds.MaterialKinds;
import game.core.level.Level;
import game.core.math.BlockPos;

public class MountGoal extends ApproachGoal {
	private final Steed horse;
	
	
	public MountGoal(Steed creature, double speed) {
		super(creature, speed, 8);
		this.horse = creature;
	}
	
	@Override
	public boolean canUse() {
		// super.canUse is checked last, so the parent's check only runs for steeds that are
		// saddled and not eating.
		if (horse.isSaddled() && !horse.isEating() && super.canUse()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean canContinueToUse() {
		return super.canContinueToUse();
	}
	
	@Override
	public void start() {
		super.start();
		horse.getMovement().setRunning(false);
	}
	
	@Override
	public void stop() {
		super.stop();
		horse.setRunning(false);
	}
	
	@Override
	public void tick() {
		super.tick();
		horse.getMovement().setRunning(false);
		
		if (!isNearTarget()) {
			horse.setRunning(false);
		} else if (!horse.isEating()) {
			horse.setRunning(true);
		}
	}

	@Override
	protected boolean isValidPosition(Level level, BlockPos pos) {
		if (!level.isWalkable(pos.below())) {
			return false;
		}
		BlockState blockstate = level.getBlockState(pos);
		MaterialKind material = blockstate.getMaterial();
		if (material == MaterialKinds.AIR) {
			BlockEntity tileent = level.getBlockEntity(pos);
			if (tileent instanceof Hopper
					&& ((Hopper)tileent).count < 1) {
				return true;
			}
		} else if (material == MaterialKinds.LIQUID) {
			return true;
		} else if (material == MaterialKinds.SOLID && blockstate.get(BlockProperties.FLUID_LEVEL) != BlockProperties.Fluid.EMPTY) {
			return true;
		}
		return false;
	}
}
