// Stand-in for the game's placement helpers that the dispense behaviours use: a dispenser's facing from its
// block data, and the point 0.7 out of its face where what it dispenses starts.
package app.game.placement;

import app.game.behavior.Entity;
import app.game.behavior.SimpleVec3;
import app.game.behavior.Vec3;
import client.game.block.Dispenser;
import game.core.util.Direction;

public class Placements {
    public static Direction direction(int data) {
        return Dispenser.directionFromData(data);
    }

    public static Vec3 outputPosition(Entity actor) {
        Direction facing = direction(actor.index());
        return new SimpleVec3(actor.x() + 0.7D * facing.stepX(), actor.y() + 0.7D * facing.stepY(), actor.z() + 0.7D * facing.stepZ());
    }
}
