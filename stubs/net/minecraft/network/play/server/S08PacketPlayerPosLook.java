// Stand-in for the game's position-look packet: the server puts the player at a position with a
// look (when it joins, and when the server sends it back); the client's connection applies it.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * Carries no flags for relative coordinates, unlike the game's packet.
 */
public class S08PacketPlayerPosLook implements Packet {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;

    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
