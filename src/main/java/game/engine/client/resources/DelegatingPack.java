/*
 * Adapts a resource pack repository entry into a list entry for the resource packs screen. It
 * forwards icon binding, pack format, name and description to the wrapped entry.
 */
package game.engine.client.resources;

public class DelegatingPack extends ResourcePackListEntry
{
	private final ResourcePackRepository.Entry delegate;
	
	public DelegatingPack(game.engine.client.gui.ResourcePacksScreen screen, ResourcePackRepository.Entry entry)
	{
		super(screen);
		delegate = entry;
	}

	@Override
	protected void refresh()
	{
		// Uses the client's texture manager, which comes from the base class.
		delegate.bindIcon(client.getTextureManager());
	}

	@Override
	protected int getPackFormat()
	{
		return delegate.getPackFormat();
	}

	@Override
	protected String getName()
	{
		return delegate.getName();
	}

	@Override
	protected String getDescription()
	{
		return delegate.getDescription();
	}

	public ResourcePackRepository.Entry getDelegate()
	{
		return delegate;
	}
}
