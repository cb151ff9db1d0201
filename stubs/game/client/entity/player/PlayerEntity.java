// Stand-in: the armour stand (the first commit's ArmorStandEntity) under its model's names.
package game.client.entity.player;

import app.game.entity.misc.ArmorStandEntity;
import app.game.util.Rotations;
import game.core.world.World;

public class PlayerEntity extends ArmorStandEntity {
    public PlayerEntity(World world) {
        super(world);
    }

    public PlayerEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** The body's rotation. */
    public Rotations getRotations() {
        return lastBodyRot();
    }

    public Rotations getLeftArm() {
        return lastLeftArmRot();
    }

    public Rotations getRightArm() {
        return lastRightArmRot();
    }
}
