// Stand-in for a render state that the player items keep (no members are read from it).
package game.engine.client.render.state;

public class RenderState {
}
