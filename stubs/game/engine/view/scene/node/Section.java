// Stand-in: a render chunk's compiled section (CompiledChunk) as the light tracker reads it: isLoaded tells
// that it holds no faces (not built yet, or all air), so that a light that moves needs it built again only
// otherwise.
package game.engine.view.scene.node;

public interface Section {
    boolean isLoaded();
}
