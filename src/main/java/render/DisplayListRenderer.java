package render;

import org.lwjgl.opengl.GL11;

/**
 * Caches geometry in an OpenGL display list and replays it offset by the viewer's movement
 */
public class DisplayListRenderer
{
	private game.core.client.GameClient host;
	private boolean valid = false;
	private boolean scaled = false;
	int ticks;
	float partialTick;
	
	private int listId = -1;
	private int startTick = 0;
	private double startX = 0;
	private double startY = 0;
	private double startZ = 0;
	
	public DisplayListRenderer(game.core.client.GameClient host)
	{
		this.host = host;
		listId = client.core.engine.gl.GlAllocator.generateDisplayLists(1);
	}
	
	public void update(boolean scaled, int ticks, float partialTick)
	{
		// Switching scale mode forces a recompile on the next needsRebuild check.
		if (this.scaled != scaled)
			valid = false;
		this.scaled = scaled;
		this.ticks = ticks;
		this.partialTick = partialTick;
	}
	
	/**
	 * Returns true when the list has to be compiled again: it was never built, is 20 ticks old,
	 * or the viewer's eyes crossed the reference height since it was built.
	 */
	public boolean needsRebuild()
	{
		if (!this.valid)
			return true;
		else if (this.ticks >= this.startTick + 20)
		{
			return true;
		}
		else
		{
			game.core.entity.Entity view = this.host.getViewEntity();
			boolean startBelow = this.startY + view.getEyeHeight() < 128.0 + this.host.settings.heightOffset * 128F;
			boolean nowBelow = view.prevY + view.getEyeHeight() < 128.0 + this.host.settings.heightOffset * 128F;
			// True only when exactly one eye height is below the reference; a heightOffset of 0.5
			// puts the reference at 192.
			return nowBelow ^ startBelow;
		}
	}
	
	public void begin()
	{
		GL11.glNewList(listId, GL11.GL_COMPILE);
	}
	
	public void end()
	{
		GL11.glEndList();
		// The tick and viewer position recorded here are the origin that render offsets from.
		this.startTick = this.ticks;
		this.startX = this.host.getViewEntity().prevX;
		this.startY = this.host.getViewEntity().prevY;
		this.startZ = this.host.getViewEntity().prevZ;
		this.valid = true;
		client.core.engine.gl.GlState.resetState();
	}
	
	public void render()
	{
		game.core.entity.Entity camera = this.host.getViewEntity();
		double d = camera.prevX + (camera.x - camera.prevX) * this.partialTick;
		double d1 = camera.prevY + (camera.y - camera.prevY) * this.partialTick;
		double d2 = camera.prevZ + (camera.z - camera.prevZ) * this.partialTick;
		
		double dt = ticks - startTick + partialTick;
		// Adds 0.03 units of x drift per tick since compile, so 10.5 ticks adds 0.315.
		float dx = (float)(d - startX + dt * 0.03);
		float dy = (float)(d1 - startY);
		float dz = (float)(d2 - startZ);
		// The push and pop keep the translation out of later drawing.
		client.core.engine.gl.GlState.pushMatrix();
		
		if (scaled)
			client.core.engine.gl.GlState.translate(-dx / 12F, -dy, -dz / 12F);
		else
			client.core.engine.gl.GlState.translate
			(
				-dx,
				-dy,
				-dz);
		client.core.engine.gl.GlState.callList(listId);
		client.core.engine.gl.GlState.popMatrix();
		client.core.engine.gl.GlState.resetState();
	}
	
	public void invalidate()
	{
		this.valid = false;
	}
}
