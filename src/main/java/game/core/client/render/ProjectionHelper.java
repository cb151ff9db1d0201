/*
 * Keeps per-frame camera values in static fields. setup reads the GL matrices and viewport,
 * unprojects the viewport centre into an eye offset, and derives direction and side values from
 * the camera's yaw and pitch. interpolatePos and trace add that offset, so setup must run first
 * each frame. trace returns the block at the eye, stepping up one block when the eye is above a
 * liquid's surface.
 */
package game.core.client.render;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

import game.core.block.BlockHit;
import game.core.block.Materials;
import game.core.block.state.Trace;
import game.core.entity.Mob;
import game.core.entity.Entity;
import game.core.util.Trig;
import game.core.util.Vec3;
import game.core.util.Vec3Path;
import game.core.world.World;

public class ProjectionHelper {
	private static final IntBuffer viewport = Buffers.createIntBuffer(16);
	private static final FloatBuffer modelview = Buffers.createFloatBuffer(16);
	private static final FloatBuffer projection = Buffers.createFloatBuffer(16);
	private static final FloatBuffer winPos = Buffers.createFloatBuffer(3);
	
	private static Vec3 eyePos = new Vec3(0, 0, 0);
	
	private static float dirX;
	private static float dirY;
	private static float dirZ;
	
	private static float sideX;
	private static float sideZ;

	public static void setup(Entity camera, boolean invert) {
		GlState.getFloat(2982, modelview);
		GlState.getFloat(2983, projection);

		GL11.glGetInteger(2978, viewport);

		// Integer division happens before the float conversion: a viewport of 0,0,855,480 gives x
		// 427 and y 240.
		float x = (viewport.get(0) + viewport.get(2)) / 2;
		float y = (viewport.get(1) + viewport.get(3)) / 2;

		GLU.gluUnProject(x, y, 0.0F, modelview, projection, viewport, winPos);

		eyePos = new Vec3(winPos.get(0), winPos.get(1), winPos.get(2));
		
		// flip is 0 or 1, so the factor 1 - flip * 2 is +1 or -1.
		int flip = invert ? 1 : 0;
		
		float pitch = camera.rotationPitch;
		float yaw = camera.rotationYaw;
		
		dirX = Trig.cos(yaw * (float) Math.PI / 180F) * (1 - flip * 2);
		dirZ = Trig.sin(yaw * (float) Math.PI / 180F) * (1 - flip * 2);

		// The sign factor is applied twice here, since dirZ already carries it, so invert changes
		// only dirX and dirZ.
		sideX = -dirZ * Trig.sin(pitch * (float) Math.PI / 180F) * (1 - flip * 2);
		sideZ = dirX * Trig.sin(pitch * (float) Math.PI / 180F) * (1 - flip * 2);
		
		// dirY never takes the sign; at pitch 0 it is 1 and both side values are 0.
		dirY = Trig.cos(pitch * (float) Math.PI / 180F);
	}

	public static Vec3 interpolatePos(Entity e, double f) {
		// Blends the previous and current positions: prev 10, pos 12 and f 0.25 give 10.5.
		double mx = e.prevPosX + (e.posX - e.prevPosX) * f;
		double my = e.prevPosY + (e.posY - e.prevPosY) * f;
		double mz = e.prevPosZ + (e.posZ - e.prevPosZ) * f;

		// Until setup first runs, the eye offset is the zero vector.
		double ex = mx + getEye().x;
		double ey = my + getEye().y;
		double ez = mz + getEye().z;
		return new Vec3(ex, ey, ez);
	}

	public static BlockHit trace(World world, Entity camera, float f) {
		Vec3 startPos = interpolatePos(camera, f);
		Vec3Path path = new Vec3Path(startPos);
		Trace t = world.getTrace(path);

		BlockHit h = t.getBlock();
		if (h.getMaterial().isLiquid()) {
			float fb = 0.0F;

			if (t.getBlock() instanceof Materials) {
				// For blocks that are not Materials, fb stays 0, so the surface is the top of the
				// block.
				fb = Materials.getFluidHeight((Integer) t.getValue(Materials.LEVEL)) - 0.11111111F;
			}

			// eye above the liquid surface looks at the block above
			float yy = path.getY() + 1 - fb;

			// For path y 64 and fb 0 the surface is 65, so an eye at 65.2 gets the block above.
			if (startPos.y >= yy) {
				t = world.getTrace(path.up());
				return t.getBlock();
			}
		}
		return h;
	}
	
	public static Vec3 getEye() {
		return eyePos;
	}

	/**
	 * These return the values from the last setup call, or 0 before any call.
	 */
	public static float getDirX() {
		return dirX;
	}

	public static float getDirY() {
		return dirY;
	}

	public static float getDirZ() {
		return dirZ;
	}
	
	public static float getSideX() {
		return sideX;
	}
	
	public static float getSideZ() {
		return sideZ;
	}
}
