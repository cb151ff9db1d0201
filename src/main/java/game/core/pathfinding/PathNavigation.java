/*
 * Steers a mob along a path found inside a cube of cached chunks around it, one tick at a time.
 * The moveTo overloads build or accept a Path, keep it, and record a stall checkpoint. Each tick
 * then moves the path's next-node index forward and sends the chosen node to the mob's move
 * control. When canUpdatePath holds, trimPath does this; otherwise a node directly below is
 * skipped. Subclasses supply the path finder, the current position, the update rule and the
 * straight-line movement test.
 */
package game.core.pathfinding;

import java.util.List;
import game.core.entity.Mob;
import game.core.entity.Entity;
import game.core.entity.Attributes;
import game.core.entity.ai.attributes.AttributeInstance;
import game.core.world.Level;
import game.core.world.ChunkCache;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Mth;
import game.core.math.Node;

public abstract class PathNavigation {
	protected Mob mob;
	protected Level level;
	private final AttributeInstance rangeAttribute;
	protected Path path;
	protected double speed;
	private int tickCount;
	private int lastCheckTick;
	private Node lastCheckPos;
	private float speedModifier;
	private final PathFinder pathFinder;

	public PathNavigation(Mob mob, Level level) {
		this.lastCheckPos = new Node(0.0, 0.0, 0.0);
		this.speedModifier = 1.0F;
		this.mob = mob;
		this.level = level;
		this.rangeAttribute = mob.getAttribute(Attributes.FOLLOW_RANGE);
		// Runs during construction, so a subclass's createPathFinder sees its own fields before
		// their initializers have run.
		this.pathFinder = this.createPathFinder();
	}

	protected abstract PathFinder createPathFinder();

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public float getRange() {
		return (float) this.rangeAttribute.getValue();
	}

	public final Path createPath(double x, double y, double z) {
		return this.createPathTo(new BlockPos(Mth.floor(x), (int) y, Mth.floor(z)));
	}

	public Path createPathTo(BlockPos target) {
		if (!this.canUpdatePath()) {
			return null;
		} else {
			float range = this.getRange();
			this.level.profiler.push("pathfind");
			BlockPos origin = new BlockPos(this.mob);
			// Search cube reaches the follow range plus an 8-block margin each way: with range 16
			// the region spans offsets -24 to +24.
			int radius = (int) (range + 8.0F);
			ChunkCache region = new ChunkCache(this.level, origin.offset(-radius, -radius, -radius),
					origin.offset(radius, radius, radius), 0);
			Path result = this.pathFinder.findPath(region, this.mob, target, range);
			this.level.profiler.pop();
			return result;
		}
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		Path newPath = this.createPath(Mth.floor(x), (int) y, Mth.floor(z));
		return this.moveTo(newPath, speed);
	}

	public void setSpeedModifier(float speedModifier) {
		this.speedModifier = speedModifier;
	}

	public Path createPath(Entity target) {
		if (!this.canUpdatePath()) {
			return null;
		} else {
			float range = this.getRange();
			this.level.profiler.push("pathfind");
			BlockPos origin = (new BlockPos(this.mob)).atFeet();
			// Entity targets get a wider 16-block margin, so range 16 gives offsets -32 to +32.
			int radius = (int) (range + 16.0F);
			ChunkCache region = new ChunkCache(this.level, origin.offset(-radius, -radius, -radius),
					origin.offset(radius, radius, radius), 0);
			Path result = this.pathFinder.findPath(region, this.mob, target, range);
			this.level.profiler.pop();
			return result;
		}
	}

	public boolean moveTo(Entity target, double speed) {
		Path newPath = this.createPath(target);
		return newPath != null ? this.moveTo(newPath, speed) : false;
	}

	public boolean moveTo(Path newPath, double speed) {
		if (newPath == null) {
			this.path = null;
			return false;
		} else {
			// An equivalent path keeps the existing object, so its next-node index and progress
			// carry over.
			if (!newPath.sameAs(this.path)) {
				this.path = newPath;
			}

			this.onPathSet();
			// An empty path stays stored but reports failure.
			if (this.path.getNodeCount() == 0) {
				return false;
			} else {
				this.speed = speed;
				Node currentPos = this.getCurrentNode();
				// Restarts the stall window from the mob's current position.
				this.lastCheckTick = this.tickCount;
				this.lastCheckPos = currentPos;
				return true;
			}
		}
	}

	public Path getPath() {
		return this.path;
	}

	public void tick() {
		++this.tickCount;
		if (!this.isDone()) {
			if (this.canUpdatePath()) {
				this.trimPath();
			} else if (this.path != null && this.path.getNextNodeIndex() < this.path.getNodeCount()) {
				Node current = this.getCurrentNode();
				Node next = this.path.getEntityPosAtNode(this.mob, this.path.getNextNodeIndex());
				// When the mob is above the next node in the same block column and not blocked
				// sideways, that node is skipped.
				if (current.y > next.y && !this.mob.isCollidedHorizontally && Mth.floor(current.x) == Mth.floor(next.x)
						&& Mth.floor(current.z) == Mth.floor(next.z)) {
					this.path.setNextNodeIndex(this.path.getNextNodeIndex() + 1);
				}
			}

			if (!this.isDone()) {
				Node node = this.path.nextNode(this.mob);
				if (node != null) {
					// Adjust the target height to the top of any collision box just below the node
					BoundingBox box = new BoundingBox(node.x, node.y, node.z, node.x, node.y, node.z).expand(0.5, 0.5, 0.5);
					List<BoundingBox> collisions = this.level.getCollisionBoxes(this.mob, box.addCoord(0.0, -1.0, 0.0));
					double offset = -1.0;
					box = box.offset(0.0, 1.0, 0.0);

					// Each collision box may raise the offset from its starting -1; with none, the
					// target sits one block below the node.
					for (BoundingBox collision : collisions) {
						offset = collision.calculateYOffset(box, offset);
					}

					this.mob.getMoveControl().setTarget(node.x, node.y + offset, node.z, this.speed);
				}
			}
		}
	}

	protected void trimPath() {
		Node current = this.getCurrentNode();
		int count = this.path.getNodeCount();

		// Limits trimming to nodes at the mob's floored height; count stops at the first node on
		// another level.
		for (int i = this.path.getNextNodeIndex(); i < this.path.getNodeCount(); ++i) {
			if (this.path.getNode(i).y != (int) current.y) {
				count = i;
				break;
			}
		}

		// Nodes closer than width squared times the modifier count as reached. For width 0.6 and
		// modifier 1 that is 0.36, and the last such node wins.
		float threshold = this.mob.width * this.mob.width * this.speedModifier;

		for (int j = this.path.getNextNodeIndex(); j < count; ++j) {
			Node node = this.path.getEntityPosAtNode(this.mob, j);
			if (current.distanceTo(node) < threshold) {
				this.path.setNextNodeIndex(j + 1);
			}
		}

		// Width 0.6 becomes 1 and height 1.8 becomes 2 blocks for the clearance test.
		int width = Mth.ceil(this.mob.width);
		int height = (int) this.mob.height + 1;
		int depth = width;

		// Scans from the farthest same-level node back, so the first one reachable in a straight
		// line lets the mob skip the nodes in between.
		for (int k = count - 1; k >= this.path.getNextNodeIndex(); --k) {
			if (this.canMoveBetween(current, this.path.getEntityPosAtNode(this.mob, k), width, height, depth)) {
				this.path.setNextNodeIndex(k);
				break;
			}
		}

		this.trackProgress(current);
	}

	// Every 100 ticks, drops the path if the mob has barely moved since the last check
	protected void trackProgress(Node current) {
		// Checks only after more than 100 ticks; moving less than 2.25 in that window counts as
		// stalled.
		if (this.tickCount - this.lastCheckTick > 100) {
			if (current.distanceTo(this.lastCheckPos) < 2.25) {
				this.stop();
			}

			this.lastCheckTick = this.tickCount;
			this.lastCheckPos = current;
		}
	}

	public boolean isDone() {
		// No path and a finished path both count as done.
		if (this.path != null && !this.path.isDone()) {
			return false;
		}
		return true;
	}

	public void stop() {
		this.path = null;
	}

	protected abstract Node getCurrentNode();

	protected abstract boolean canUpdatePath();

	protected boolean canFloat() {
		if (!this.mob.isInWater() && !this.mob.isInLava()) {
			return false;
		}
		return true;
	}

	/**
	 * Hook called on every non-null moveTo, even when the old path is kept.
	 */
	protected void onPathSet() {
	}

	protected abstract boolean canMoveBetween(Node from, Node to, int width, int height, int depth);
}
