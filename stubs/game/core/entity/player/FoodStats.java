// Stand-in for the game's food bar: the food level (0-20) that sprinting needs.
package game.core.entity.player;

public class FoodStats {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }
}
