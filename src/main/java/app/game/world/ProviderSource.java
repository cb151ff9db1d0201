package app.game.world;

import app.game.util.TextComponent;

public interface ProviderSource
{
    public String getName();

    public boolean isEnabled();

    public TextComponent getProvider();
}
