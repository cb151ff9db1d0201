// Stand-in for the game's door-interaction base under the names that the door-breaking goal uses: the
// first commit's DoorInteractGoal (a wooden door on the mob's path, or in front of it, when it bumps into
// something), whose mob, door and door position it keeps as entity, block and blockPos.
package game.core.entity.ai;

import core.game.entity.ai.DoorInteractGoal;
import game.core.block.DoorBlock;
import game.core.entity.Mob;
import game.core.util.BlockPos;

public abstract class BlockInteractGoal extends DoorInteractGoal {
    protected Mob entity;
    protected DoorBlock block;
    protected BlockPos blockPos = BlockPos.ORIGIN;

    public BlockInteractGoal(Mob mob) {
        super(mob);
        this.entity = mob;
    }

    @Override
    public boolean shouldExecute() {
        return canStart();
    }

    @Override
    public boolean canStart() {
        boolean found = super.shouldExecute();
        block = door;
        blockPos = target;
        return found;
    }
}
