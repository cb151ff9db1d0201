// Stand-in for the base of the interaction-rule engine's rules: a rule of a block kind, enabled as its configuration
// says, that carries out the action that activates it and accepts requests while enabled.
package game.core.block;

import game.core.block.action.Action;
import game.core.block.kind.Config;
import game.core.block.kind.Kind;
import game.core.env.Environment;
import game.core.geom.Position;

public abstract class AbstractInteractionRule {
    protected boolean enabled;

    protected AbstractInteractionRule(Kind kind, Config config) {
        this.enabled = config.isEnabled();
    }

    public void activate(Environment env, Position position, Action action) {
        action.perform(env, position);
    }

    public boolean accepts(Environment env, Position position, Action action, int x, int y) {
        return enabled;
    }
}
