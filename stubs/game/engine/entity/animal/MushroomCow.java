// Stand-in for the game's mooshroom: a cow (the cow stand-in) with mushrooms growing on its back.
package game.engine.entity.animal;

import game.core.entity.Entity;
import game.core.world.World;

public class MushroomCow extends __i.__s.__z.__mi.LivingEntity {
    public MushroomCow(World world) {
        super(world);
    }

    @Override
    public __i.__s.__z.__mi.LivingEntity createLivingChild(Entity mate) {
        return new MushroomCow(world);
    }
}
