// Stand-in for the game's layer data: its state, which a layer keeps (no members are read from it).
package game.engine.client.data;

public class LayerData {
    public static class State {
    }
}
