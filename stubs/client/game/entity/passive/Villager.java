// Stand-in for the game's villager mob: a mob that holds the trades it offers (the stand-in has no
// careers, so it starts with none; trades are added to its list).
package client.game.entity.passive;

import client.game.trade.RecipeList;
import game.core.entity.Mob;
import game.core.world.World;

public class Villager extends Mob {
    private final RecipeList recipes = new RecipeList();

    public Villager(World world) {
        super(world, "Villager");
    }

    public RecipeList getRecipes() {
        return recipes;
    }
}
