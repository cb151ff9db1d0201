// Stand-in for the game's ender chest tile entity: the lid's angle (0 shut, 1 open) and the last
// tick's, eased open while a player uses it and shut again when the last one leaves.
package __i.__s.__v;

import app.game.tileentity.TileEntity;
import game.core.util.Tickable;

public class EnderChestTile extends TileEntity implements Tickable {
    public float lidAngle;
    public float prevLidAngle;
    public int numPlayersUsing;

    @Override
    public void tick() {
        prevLidAngle = lidAngle;
        lidAngle = numPlayersUsing > 0 ? Math.min(1.0F, lidAngle + 0.1F) : Math.max(0.0F, lidAngle - 0.1F);
    }
}
