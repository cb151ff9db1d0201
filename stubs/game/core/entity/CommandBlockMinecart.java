// Stand-in for the game's command-block minecart: a cart with a command block's state, of which the
// stand-in holds how many times its command last succeeded.
package game.core.entity;

import client.game.entity.vehicle.Minecart;
import game.core.world.World;

public class CommandBlockMinecart extends Minecart {
    private final CommandBlockLogic logic = new CommandBlockLogic();

    public CommandBlockMinecart(World world) {
        super(world, 0.0D, 0.0D, 0.0D, Type.COMMAND_BLOCK);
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
