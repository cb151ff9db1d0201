// Stand-in for the mark of a rule that the interaction-rule engine orders by priority.
package game.core.block;

public interface RuleMarker {
    int getPriority();
}
