// Stand-in for the game's use-entity packet: the client attacks or interacts with an entity.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
    public final int entityId;
    public final boolean attack;

    public C02PacketUseEntity(int entityId, boolean attack) {
        this.entityId = entityId;
        this.attack = attack;
    }
}
