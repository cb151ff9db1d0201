// Stand-in for a named key as rule filters list them (compared by identity).
package game.core.client.input.keys;

public class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }
}
