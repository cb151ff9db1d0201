package mod.client.utils;

import java.util.ArrayList;

import org.lwjgl.util.vector.Vector3f;

import game.core.entity.Entity;
import game.core.client.GameClient;
import game.core.util.BoundingBox;

public class TrajectoryPath {

	protected GameClient world = GameClient.getInstance();
	private float startX, startY, startZ, endX, endY, endZ;
	private static final float STEP = 0.1f;
	private ArrayList<Vector3f> points = new ArrayList<Vector3f>();
	private Entity target;

	public TrajectoryPath(Entity target2) {
		startX = (float) GameClient.player.posX;
		startY = (float) GameClient.player.posY + 1;
		startZ = (float) GameClient.player.posZ;
		endX = (float) target2.posX;
		endY = (float) target2.posY + target2.height / 2.0F;
		endZ = (float) target2.posZ;
		target = target2;
		points.clear();
		buildPoints();
	}

	// Points are offsets from the player's position, spaced at most STEP apart on each axis.
	private void buildPoints() {
		float xDiff = endX - startX;
		float yDiff = endY - startY;
		float zDiff = endZ - startZ;
		float currentX = 0;
		// Starts at 1 to match the +1 added to startY.
		float currentY = 1;
		float currentZ = 0;
		// Uses the largest axis distance in STEPs. Diffs of 1.0, 0.3 and 0.25 give 10 steps and 11
		// points. Within STEP on every axis, this is 0 and only the start point is added.
		int maxSteps = (int) Math.max(Math.abs(xDiff) / STEP, Math.max(Math.abs(yDiff) / STEP, Math.abs(zDiff) / STEP));
		for (int i = 0; i <= maxSteps; i++) {
			points.add(new Vector3f(currentX, currentY, currentZ));
			currentX += xDiff / maxSteps;
			currentY += yDiff / maxSteps;
			currentZ += zDiff / maxSteps;
		}
	}

	private boolean isInside(Vector3f point, Entity object) {
		BoundingBox bb = object.getBoundingBox();
		// Points are offsets from the player's current position, not from where the player stood
		// when the path was built.
		double targetX = GameClient.player.posX + point.x;
		double targetY = GameClient.player.posY + point.y;
		double targetZ = GameClient.player.posZ + point.z;
		// X and Z are widened by 0.25 on each side, but Y is not.
		boolean inX = targetX >= bb.minX - 0.25 && targetX <= bb.maxX + 0.25;
		boolean inY = targetY >= bb.minY && targetY <= bb.maxY;
		boolean inZ = targetZ >= bb.minZ - 0.25 && targetZ <= bb.maxZ + 0.25;
		if (inX && inZ && inY)
			return true;
		return false;
	}

	public ArrayList<Vector3f> getPoints() {
		return points;
	}

	// Returns the closest entity nearer than the target that lies on the path, or the target itself.
	public Entity findNearest() {
		ArrayList<Entity> result = new ArrayList<>();
		// Only entities strictly nearer than the target are tested. If none lies on the path, the
		// target is returned.
		double prev = GameClient.player.getDistanceToEntity(target);
		Entity closest = this.target;
		for (Object b : GameClient.world.loadedEntities) {
			if (b instanceof Entity q) {
				if (GameClient.player.getDistanceToEntity((Entity) b) >= prev)
					continue;
				if (GameClient.player == q)
					continue;
				for (org.lwjgl.util.vector.Vector3f vec : this.getPoints()) {
					if (!this.isInside(vec, q))
						continue;
					if (GameClient.player.getDistanceToEntity(q) >= GameClient.player.getDistanceToEntity(closest))
						continue;
					closest = q;
				}
			}
		}
		return closest;
	}
}
