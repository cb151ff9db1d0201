// Stand-in for the game's minecart visitor: something that is shown each cart that a mover moves.
package game.core.entity.minecart;

import game.core.entity.misc.AbstractMinecart;

public interface MinecartVisitor {
    void visit(AbstractMinecart cart);
}
