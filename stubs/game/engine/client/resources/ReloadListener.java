// Stand-in for the game's resource reload listener: told when the resources are read again.
package game.engine.client.resources;

public interface ReloadListener {
    void onReload(ResourceManager manager);
}
