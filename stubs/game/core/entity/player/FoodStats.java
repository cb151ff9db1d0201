// Stand-in for the game's food bar: the food level (0-20) that sprinting needs, and the saturation
// that eating adds.
package game.core.entity.player;

public class FoodStats {
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    /** Eats food: the level rises by food (to 20), the saturation by food times the modifier times 2 (to the level). */
    public void eat(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public boolean needFood() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}
