// Stand-in for the mob that the variant biome's spawn list names (the code names it TreeType, which does not say
// which mob it is): a plain mob of its own name.
package client.game.content.types;

import game.core.entity.Mob;
import game.core.world.World;

public class TreeType extends Mob {
    public TreeType(World world) {
        super(world);
        this.entityName = "TreeType";
    }
}
