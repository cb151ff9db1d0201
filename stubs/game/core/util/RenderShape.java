// Stand-in for the game's way of drawing a block: a model, or nothing.
package game.core.util;

public enum RenderShape {
    INVISIBLE, MODEL
}
