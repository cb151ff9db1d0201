// Stand-in for the game's minecart mover: a cart on a rail rolls by its motion (slowed 4% a tick) and
// stays at the rail's height; off a rail it falls and slows like any entity. The visitor (if any)
// accepts the cart after each move.
package game.core.movement;

import client.game.block.RailBlock;
import game.core.entity.minecart.MinecartVisitor;
import game.core.entity.minecart.RailAccessor;
import game.core.entity.misc.AbstractMinecart;
import game.core.util.BlockPos;

public class MinecartMover implements Mover {
    private final RailAccessor rails;
    private final AbstractMinecart cart;
    private final MinecartVisitor visitor;

    public MinecartMover(RailAccessor rails, AbstractMinecart cart, MinecartVisitor visitor) {
        this.rails = rails;
        this.cart = cart;
        this.visitor = visitor;
    }

    @Override
    public void move() {
        BlockPos pos = new BlockPos(cart);
        if (RailBlock.isRail(rails.getState(pos))) {
            cart.motionY = 0.0D;
            cart.moveEntity(cart.motionX, 0.0D, cart.motionZ);
            cart.setPosition(cart.posX, pos.getY() + 0.0625D, cart.posZ);
            cart.motionX *= 0.96D;
            cart.motionZ *= 0.96D;
        } else {
            cart.motionY -= 0.04D;
            cart.moveEntity(cart.motionX, cart.motionY, cart.motionZ);
            cart.motionX *= 0.5D;
            cart.motionY *= 0.95D;
            cart.motionZ *= 0.5D;
        }
        if (visitor != null) {
            cart.acceptVisitor(visitor);
        }
    }
}
