// Stand-in for the game's enderman: a mob that may carry a block (air: none) and scream.
package game.core.entity.monster;

import game.core.block.state.BlockState;
import game.core.entity.Mob;
import game.core.world.World;

public class EntityEnderman extends app.game.entity.monster.Enderman {
    private BlockState heldBlockState = client.game.init.Blocks.AIR.getDefaultState();
    private boolean screaming;

    public EntityEnderman(World world) {
        super(world, "Enderman");
        setSize(0.6F, 2.9F);
    }

    public BlockState getHeldBlockState() {
        return heldBlockState;
    }

    public void setHeldBlockState(BlockState state) {
        this.heldBlockState = state;
    }

    public boolean isScreaming() {
        return screaming;
    }

    public void setScreaming(boolean screaming) {
        this.screaming = screaming;
    }
}
