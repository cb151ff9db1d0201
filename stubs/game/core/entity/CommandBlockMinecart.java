// Stand-in for the game's command-block minecart: a cart with a command block's state, of which the
// stand-in holds how many times its command last succeeded.
package game.core.entity;

import game.core.entity.vehicle.Minecart;
import game.core.world.World;

public class CommandBlockMinecart extends Minecart {
    private final CommandBlockLogic logic = new CommandBlockLogic();

    public CommandBlockMinecart(World world) {
        super(world);
    }

    public CommandBlockLogic getCommandBlockLogic() {
        return logic;
    }

    public static class CommandBlockLogic {
        private int successCount;

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }
    }
}
