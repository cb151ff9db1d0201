// Stand-in: a compiled section as the display-list render chunk asks it whether a layer is empty (CompiledChunk).
package app.engine.runtime.layout.selection;

import game.core.util.RenderLayer;

public interface Restriction {
    boolean allows(RenderLayer layer);
}
