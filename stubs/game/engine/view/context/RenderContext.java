// Stand-in for the render pass that extra renderers draw in (GameRenderer).
package game.engine.view.context;

public interface RenderContext {
}
