/*
 * Describes one loaded resource: its location, input stream, whether it exists, typed metadata
 * sections by name, and a name.
 */
package game.engine.client.resources;

import java.io.InputStream;

public interface ResourceContainer
{
	game.core.util.ResourceLocation getLocation();

	InputStream getInputStream();

	boolean exists();

	<T extends game.engine.client.resources.metadata.MetadataSection> T getMetadata(String sectionName);

	String getName();
}
