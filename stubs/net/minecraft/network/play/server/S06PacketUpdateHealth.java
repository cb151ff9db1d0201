// Stand-in for the game's health packet: the server tells the client its player's health.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S06PacketUpdateHealth implements Packet {
    /**
     * Carries no food or saturation.
     */
    public final float health;

    public S06PacketUpdateHealth(float health) {
        this.health = health;
    }
}
