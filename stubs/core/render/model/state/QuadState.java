// Stand-in for the game's block state under the quad list's name (BlockState extends it).
package core.render.model.state;

public interface QuadState {
}
