// Stand-in for a kind of block of the interaction-rule engine, with its default configuration; PASSABLE is the kind one can pass.
package game.core.block.kind;

public class Kind {
    public static final Kind PASSABLE = new Kind(new Config(false));

    private final Config defaults;

    public Kind(Config defaults) {
        this.defaults = defaults;
    }

    public Config getDefaults() {
        return defaults;
    }
}
