// Stand-in for the game's minecart: a cart entity of one type (plain, chest, furnace, TNT, ...)
// that rests on the rail or ground it is put on.
package client.game.entity.vehicle;

import game.core.entity.Entity;
import game.core.world.World;

/**
 * create gives its own class only to the hopper type; the game gives each type its own.
 */
public class Minecart extends Entity {
    private final Type type;

    public Minecart(World world, double x, double y, double z, Type type) {
        super(world);
        this.width = 0.98F;
        this.height = 0.7F;
        this.type = type;
        setPosition(x, y, z);
    }

    public static Minecart create(World world, double x, double y, double z, Type type) {
        if (type == Type.HOPPER) {
            return new game.core.entity.misc.HopperMinecart(world, x, y, z);
        }
        return new Minecart(world, x, y, z, type);
    }

    public Type getType() {
        return getMinecartType();
    }

    public Type getMinecartType() {
        return type;
    }

    public enum Type { RIDEABLE, CHEST, FURNACE, TNT, SPAWNER, HOPPER, COMMAND_BLOCK }
}
