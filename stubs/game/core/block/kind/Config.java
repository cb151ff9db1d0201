// Stand-in for an interaction configuration of the rule engine: whether a rule made with it is enabled.
package game.core.block.kind;

public class Config {
    private final boolean enabled;

    public Config(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
