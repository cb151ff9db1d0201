/*
 * Contract for a named source that can be enabled and supplies a TextComponent.
 */
package app.game.world;

import app.core.text.TextComponent;

public interface ProviderSource
{
    public String getName();

    public boolean isEnabled();

    public TextComponent getProvider();
}
