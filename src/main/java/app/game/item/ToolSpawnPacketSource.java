package app.game.item;

import app.game.entity.probe.Probe;
import app.game.world.Level;
import net.minecraft.network.Packet;

public class ToolSpawnPacketSource extends ToolGoalBase {
    @Override
    public boolean isPersistent() {
        return true;
    }

    /**
     * Always returns null, so callers must handle having no packet.
     */
    public Packet createPacket(Mob mob, Level level, Probe creator) {
        return null;
    }
}
