/*
 * On each resource reload, reads the grass colormap image through the resource manager and hands
 * its pixel data to the grass colorizer.
 */
package game.engine.client.resources;

import java.io.IOException;

public class GrassColormap implements ReloadListener
{
	private static final game.core.util.ResourceLocation GRASS_LOCATION = new game.core.util.ResourceLocation("textures/colormap/grass.png");

	@Override
	public void onReload(ResourceManager manager)
	{
		try
		{
			game.engine.color.GrassColorizer.setColormap(game.engine.client.render.texture.TextureUtil.readImageData(manager, GRASS_LOCATION));
		}
		catch (IOException ioexception)
		{
			// A failed read is ignored, so the colorizer keeps the colormap it had before.
			;
		}
	}
}
