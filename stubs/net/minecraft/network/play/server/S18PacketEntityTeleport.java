// Stand-in for the game's packet that moves an entity (another player) that a client shows: the server's id
// for it, its new place and look.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S18PacketEntityTeleport implements Packet {
    public final int entityId;
    /**
     * The position is held as doubles and the angles as floats here, while the game's packet holds
     * fixed-point ints, byte angles and an on-ground flag.
     */
    public final double x, y, z;
    public final float yaw, pitch;

    public S18PacketEntityTeleport(int entityId, double x, double y, double z, float yaw, float pitch) {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
