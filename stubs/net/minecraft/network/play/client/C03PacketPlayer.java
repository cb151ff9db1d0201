// Stand-in for the game's movement packets: each tick the local player tells the server where it is,
// where it looks and whether it stands on the ground (C04: with a new position; C05: with a new look).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C03PacketPlayer implements Packet {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;
    public boolean moving;
    public boolean rotating;

    public C03PacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.x = x;
            this.y = y;
            this.z = z;
            this.moving = true;
        }
    }

    public static class C05PacketPlayerLook extends C03PacketPlayer {
        public C05PacketPlayerLook(float yaw, float pitch, boolean onGround) {
            super(onGround);
            this.yaw = yaw;
            this.pitch = pitch;
            this.rotating = true;
        }
    }
}
