/*
 * Supplies ground movement rules for a Mob by overriding AbstractNavigator hooks: the path finder
 * it builds, when the actor counts as standing, the start point used for paths, optional path
 * trimming, and a straight-line movement test. The wrapped mover object holds flags that the
 * public setters at the end change, and its live-endpoint flag (read by isSneaking) also changes
 * how canStand and computeHeight behave. The straight-line test walks the grid cell by cell and
 * checks each cell's footprint through canSweep, which first calls checkArea.
 */
package game.core.pathfinding;

import game.core.block.Block;
import game.core.block.kind.BlockKind;
import game.core.entity.Mob;
import game.core.entity.animal.Horse;
import game.core.entity.rider.Boat;


import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.util.Vec3;
import game.core.registry.Blocks;
import game.core.world.Level;
import client.game.path.PathNode;
import client.game.world.pathing.PathFinder;

/**
 * 陸上移動用ナビゲータ
 */
public class GroundNavigator extends AbstractNavigator {

	/**
	 * Assigned only in createMovement, so the mover accessors below need that call to have run
	 * first.
	 */
	protected PathFinder mover;

	private boolean trimEnabled;

	public GroundNavigator(Mob entity, Level world) {
		super(entity, world);
	}

	@Override
	protected game.core.pathfinding.PathFinder createMovement() {
		// The client PathFinder keeps the movement flags and is wrapped in the core PathFinder
		// that the base class uses; breaking starts out allowed.
		this.mover = new PathFinder();
		this.mover.setAllowBreaking(true);

		return new game.core.pathfinding.PathFinder(this.mover);
	}

	@Override
	protected boolean canStand() {
		return this.actor.onGround ||
			   this.isSneaking() && this.canFloat() ||
			   this.actor.isRiding() && this.actor instanceof Boat && this.actor.ridingEntity instanceof Horse;
	}

	@Override
	protected Vec3 createBounds() {
		return new Vec3(this.actor.posX, this.computeHeight(), this.actor.posZ);
	}

	/**
	 * In water with the live-endpoint flag set, scans the actor's column upward from the truncated
	 * minY, testing y0 through y0+16, and returns the first height whose block is not EMPTY or
	 * BOUNDARY, or minY if none is found; otherwise rounds minY, so 64.6 gives 65.
	 */
	private int computeHeight() {
		if (this.actor.isInWater() && this.isSneaking()) {
			int y = (int) this.actor.getBoundingBox().minY;
			Block block = this.world.getBlockState(new BlockPos(MathHelper.floor(this.actor.posX), y, MathHelper.floor(this.actor.posZ))).getBlock();
			int c = 0;

			// 最大16ブロック上まで、EMPTY/BOUNDARY 以外のブロックを探す
			do {
				if (block != Blocks.EMPTY && block != Blocks.BOUNDARY) {
					return y;
				}
				y++;
				block = this.world.getBlockState(new BlockPos(MathHelper.floor(this.actor.posX), y, MathHelper.floor(this.actor.posZ))).getBlock();
			} while (++c <= 16);
			return (int) this.actor.getBoundingBox().minY;
		} else {
			return (int) (this.actor.getBoundingBox().minY + 0.5);
		}
	}

	/**
	 * {@inheritDoc}
	 * 有効時は、経路上で isSolid となる最初の地点の手前で経路を切り詰める。
	 */
	@Override
	protected void trimPath() {
		super.trimPath();
		if (this.trimEnabled) {
			// Uses the same rounded foot height as computeHeight's normal case.
			if (this.world.isSolid(new BlockPos(MathHelper.floor(this.actor.posX), (int) (this.actor.getBoundingBox().minY + 0.5), MathHelper.floor(this.actor.posZ)))) { // 現在位置が該当する場合は何もしない
				return;
			}

			for (int i = 0; i < this.path.size(); i++) {
				PathNode point = this.path.get(i);

				if (this.world.isSolid(new BlockPos(point.x, point.y, point.z))) { // 経路の座標が該当する場合
					// 一つ手前のポイントで経路を切り詰める
					this.path.truncate(i - 1);
					return;
				}
			}
		}
	}

	/**
	 * 始点から終点への直線上のマスを順に辿り、各位置で通過可能かを調べる。
	 */
	@Override
	protected boolean canMoveBetween(Vec3 from, Vec3 to, int x, int y, int z) {
		int i = MathHelper.floor(from.x);
		int j = MathHelper.floor(from.z);
		double dx = to.x - from.x;
		double dz = to.z - from.z;
		// Squared horizontal distance; below 1e-8 there is no direction to follow, so the move is
		// refused.
		double d = dx * dx + dz * dz;

		if (d < 1.0E-8) {
			return false;
		}
		double f = 1.0 / Math.sqrt(d);
		dx *= f;
		dz *= f;
		// The start cell is checked with a footprint two cells wider on x and z; the size is
		// restored before stepping.
		x += 2;
		z += 2;

		if (!this.canSweep(i, (int) from.y, j, x, y, z, from, dx, dz)) {
			return false;
		}
		x -= 2;
		z -= 2;
		double invx = 1.0 / Math.abs(dx);
		double invz = 1.0 / Math.abs(dz);
		// spx and spz become the ray distance to the first x or z cell edge, and invx and invz the
		// distance between edges. Example: from (0.5, 0.5) to (3.5, 0.5) gives dx=1, spx=0.5 and
		// an infinite spz, so only x steps: i goes 1, 2, 3 and jx reaches 0.
		double spx = i * 1 - from.x;
		double spz = j * 1 - from.z;

		if (dx >= 0.0) {
			spx += 1.0;
		}

		if (dz >= 0.0) {
			spz += 1.0;
		}
		spx /= dx;
		spz /= dz;
		int isx = dx < 0.0 ? -1 : 1;
		int isz = dz < 0.0 ? -1 : 1;
		int pbx = MathHelper.floor(to.x);
		int pbz = MathHelper.floor(to.z);
		int jx = pbx - i;
		int jz = pbz - j;

		do {
			// Ends once both axes have reached or passed the end cell.
			if (jx * isx <= 0 && jz * isz <= 0) {
				return true;
			}

			if (spx < spz) {
				spx += invx;
				i += isx;
				jx = pbx - i;
			} else {
				spz += invz;
				j += isz;
				jz = pbz - j;
			}
		} while (this.canSweep(i, (int) from.y, j, x, y, z, from, dx, dz));

		return false;
	}

	/**
	 * i, j and k are the footprint width, height and depth, centred on the cell: a width of 3 at
	 * x=10 covers columns 9 to 11.
	 */
	private boolean canSweep(int x, int y, int z, int i, int j, int k, Vec3 vec3, double dx, double dz) {
		int x0 = x - i / 2;
		int z0 = z - k / 2;

		if (!checkArea(x0, y, z0, i, j, k, vec3, dx, dz)) {
			return false;
		}

		for (int x2 = x0; x2 < x0 + i; x2++) {
			for (int z2 = z0; z2 < z0 + k; z2++) {
				double dx2 = x2 + 0.5 - vec3.x;
				double dz2 = z2 + 0.5 - vec3.z;

				// Only cells at or ahead of the start point along the direction are tested; the
				// floor below must exist, must not be DANGER, and may be WATER only while the
				// actor is in water.
				if (dx2 * dx + dz2 * dz >= 0.0D) {
					Block block = this.world.getBlockState(new BlockPos(x2, y - 1, z2)).getBlock();
					BlockKind kind = block.getKind();

					if (kind == BlockKind.EMPTY) {
						return false;
					} else if (kind == BlockKind.WATER && !this.actor.isInWater()) {
						return false;
					} else if (kind == BlockKind.DANGER) {
						return false;
					}
				}
			}
		}

		return true;
	}

	private boolean checkArea(int x, int y, int z, int i, int j, int k, Vec3 vec3, double dx, double dz) {
		// Every passable-check covers the full i×j×k box from (x, y, z), again skipping cells
		// behind the start point.
		for (BlockPos bound : BlockPos.getAllInBox(new BlockPos(x, y, z), new BlockPos((x + i) - 1, (y + j) - 1, (z + k) - 1))) {
			double dx2 = bound.getX() + 0.5 - vec3.x;
			double dz2 = bound.getZ() + 0.5 - vec3.z;

			if (dx2 * dx + dz2 * dz >= 0.0) {
				Block block = this.world.getBlockState(bound).getBlock();

				if (!block.isPassable(this.world, bound)) {
					return false;
				}
			}
		}

		return true;
	}

	//----------------------------------------
	// Mover
	//----------------------------------------
	public void setSprinting(boolean sprinting) {
		this.mover.setFirstStep(sprinting);
	}

	public boolean isSprinting() {
		return this.mover.isFirstStep();
	}

	public void setJumping(boolean jumping) {
		this.mover.setAvoidHazards(jumping);
	}

	public void setWalking(boolean walking) {
		this.mover.setAllowBreaking(walking);
	}

	public boolean isWalking() {
		return this.mover.isAllowBreaking();
	}

	public void setSneaking(boolean sneaking) {
		this.mover.setUseLiveEndpoint(sneaking);
	}

	public boolean isSneaking() {
		return this.mover.isUseLiveEndpoint();
	}

	/**
	 * {@link #trimPath()} での経路の切り詰めを有効にする。
	 */
	public void setTrimEnabled(boolean enabled) {
		this.trimEnabled = enabled;
	}
}
