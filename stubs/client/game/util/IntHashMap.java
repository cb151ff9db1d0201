// Stand-in for the game's map keyed by int.
package client.game.util;

public class IntHashMap<V> extends java.util.HashMap<Integer, V> {
}
