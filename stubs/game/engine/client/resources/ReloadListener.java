// Stand-in for the game's resource reload listener: told each time the resource manager (re)loads.
package game.engine.client.resources;

public interface ReloadListener {
    void onReload(ResourceManager manager);
}
