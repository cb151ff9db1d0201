// Stand-in for the game's contract of a thing in the world that has a name, maybe a custom one, under the
// name the enchanting table uses: the first commit's ProviderSource (isEnabled: a custom name; getProvider: the text).
package game.common.world;

public interface IWorldNameable extends app.game.world.ProviderSource {
    String getName();

    boolean hasCustomName();

    @Override
    default boolean isEnabled() {
        return hasCustomName();
    }

    @Override
    default app.core.text.TextComponent getProvider() {
        return new app.core.text.TextComponent(getName());
    }
}
