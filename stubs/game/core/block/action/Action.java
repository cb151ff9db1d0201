// Stand-in for an action that asks the interaction-rule engine to act at a position; a rule that activates carries it out.
package game.core.block.action;

import game.core.env.Environment;
import game.core.geom.Position;

public interface Action {
    void perform(Environment env, Position position);
}
