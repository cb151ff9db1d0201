// Stand-in for the game's AI goal base under the name the goal package uses (the one goal base, Goal).
package game.core.entity.goal;

public abstract class BaseGoal extends game.core.entity.ai.Goal {
}
