// Stand-in for a named mode as rule filters list them (compared by identity).
package game.core.common.modes;

public class Mode {
    public final String name;

    public Mode(String name) {
        this.name = name;
    }
}
