// Stand-in: the render manager (game.core.client.render.entity.RenderManager implements it) under the fuse entity renderer's name.
package mod.core.client.render.entity;

public interface RenderContext {
}
