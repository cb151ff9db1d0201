// Stand-in for the game's packet that shows another player to a client: the server's id for that player,
// its profile, place and look.
package net.minecraft.network.play.server;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.Packet;

public class S0CPacketSpawnPlayer implements Packet {
    public final int entityId;
    public final GameProfile profile;
    /**
     * Keeps exact doubles; the game's packet sends fixed-point ints.
     */
    public final double x, y, z;
    public final float yaw, pitch;

    public S0CPacketSpawnPlayer(int entityId, GameProfile profile, double x, double y, double z, float yaw, float pitch) {
        this.entityId = entityId;
        this.profile = profile;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
