/*
 * Holds a door's center block, a facing direction and the block two steps out along that facing,
 * and answers distance and side queries against them. Squared distances are truncated to int. The
 * radius, detached flag and counter are only changed through their setters and counter methods.
 */
package game.engine.village;

import game.core.util.BlockPos;
import game.core.util.Direction;

public class DoorInfo {
	private final BlockPos center;
	private final BlockPos outside;
	private final Direction facing;
	private int radius;
	private boolean detached;
	private int counter;

	public DoorInfo(BlockPos center, int x, int z, int radius) {
		this(center, directionFor(x, z), radius);
	}

	private static Direction directionFor(int x, int z) {
		// X wins over Z: offset (-1, 3) gives WEST, and (0, 0) falls through to SOUTH.
		return x < 0 ? Direction.WEST : (x > 0 ? Direction.EAST : (z < 0 ? Direction.NORTH : Direction.SOUTH));
	}

	public DoorInfo(BlockPos center, Direction direction, int radius) {
		this.center = center;
		this.facing = direction;
		// The outside block depends only on the facing, so getDepthX and getDepthZ describe the
		// same two-step offset.
		this.outside = center.relative(direction, 2);
		this.radius = radius;
	}

	public int getDistanceSquared(int x, int y, int z) {
		return (int) center.distSqr(x, y, z);
	}

	public int getDistanceTo(BlockPos pos) {
		return (int) pos.distSqr(getCenter());
	}

	public int getDistanceToOutside(BlockPos pos) {
		return (int) outside.distSqr(pos);
	}

	public boolean isInside(BlockPos pos) {
		int dx = pos.getX() - center.getX();
		int dz = pos.getZ() - center.getZ();
		// Dot product of the offset with the facing step; facing EAST, a point at dx = -1 gives -1
		// and returns false, while points level with the center return true.
		int i = dx * facing.getStepX() + dz * facing.getStepZ();

		if (i >= 0) {
			return true;
		}

		return false;
	}

	public void resetCounter() {
		counter = 0;
	}

	public void incrementCounter() {
		counter++;
	}

	public int getCounter() {
		return counter;
	}

	public BlockPos getCenter() {
		return center;
	}

	public BlockPos getOutside() {
		return outside;
	}

	public int getDepthX() {
		return facing.getStepX() * 2;
	}

	public int getDepthZ() {
		return facing.getStepZ() * 2;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public boolean isDetached() {
		return detached;
	}

	public void setDetached(boolean detached) {
		this.detached = detached;
	}
}
