/*
 * Draws a three-tick effect that moves from one entity's current position toward another entity's
 * interpolated position, raised by a height offset. tick counts age up to the lifetime and removes
 * the effect there, while render turns age plus partial tick into eased progress and passes the
 * resulting shifted position, with the start entity and its yaw, to the shared effect renderer.
 */
package game.main.client.particle;

import game.main.client.Client;
import game.main.client.render.ColorState;
import game.core.client.render.BufferBuilder;
import game.engine.client.render.RenderState;
import game.main.client.render.entity.EffectRenderer;
import game.core.entity.Entity;
import game.core.world.World;

public class MovingEffect extends Effect {
	
	private Entity start, end;
	
	private int age, lifetime;
	private float heightOffset;
	
	private EffectRenderer renderer = Client.getInstance().getEffectRenderer();
	
	public MovingEffect(World world, Entity start, Entity end, float heightOffset) {
		super(world, start.posX, start.posY, start.posZ, start.motionX, start.motionY, start.motionZ);
		this.start = start;
		this.end = end;
		this.lifetime = 3;
		this.heightOffset = heightOffset;
	}
	
	@Override
	public void render(BufferBuilder context, Entity viewPoint, float partialTicks, float x, float y, float z,
			float yaw, float pitch) {
		// quadratic ease-in from the start position towards the interpolated end position
		float t = (age + partialTicks) / lifetime;
		// With age 1 and partialTicks 0.5, t is 1.5 / 3 = 0.5 and squares to 0.25, so the effect
		// sits a quarter of the way along.
		t *= t;
		// The start uses the raw current position, while the end is interpolated between ticks.
		double startX = start.posX;
		double startY = start.posY;
		double startZ = start.posZ;
		double endX = end.prevPosX + (end.posX - end.prevPosX) * partialTicks;
		double endY = end.prevPosY + (end.posY - end.prevPosY) * partialTicks + heightOffset;
		double endZ = end.prevPosZ + (end.posZ - end.prevPosZ) * partialTicks;
		
		double curX = startX + (endX - startX) * t;
		double curY = startY + (endY - startY) * t;
		double curZ = startZ + (endZ - startZ) * t;
		
		
		// split the packed light value into its two lightmap coordinates
		int light = packedLightCoords(partialTicks);
		int low = light % 65536;
		int high = light / 65536;
		RenderState.setLightmap(RenderState.lightmapTextureUnit, low / 1.0f, high / 1.0f);
		
		ColorState.setColor(1f, 1f, 1f, 1f);
	
		curX -= offsetX;
		curY -= offsetY;
		curZ -= offsetZ;
		
		renderer.renderEffect(start, (float)curX, (float)curY, (float)curZ, start.rotationYaw, partialTicks);
	}
	
	@Override
	public void tick() {
		age++;
		// Removal happens when age reaches 3, so render sees ages 0 to 2 and t stays below 1.
		if (age == lifetime) remove();
	}
	
	@Override
	public int getRenderType() {
		return 3;
	}
	
}
