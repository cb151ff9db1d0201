// Stand-in for the game's settings under the render context's name (GameSettings implements it).
package game.engine.util;

public interface RenderSettings {
}
