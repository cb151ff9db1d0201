// Stand-in for the game's use-entity packet: the client attacks or interacts with an entity.
package net.minecraft.network.play.client;

import game.core.util.Vec3;
import game.core.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
    public final int entityId;
    public final boolean attack;

    public enum Action { INTERACT, ATTACK, INTERACT_AT }

    public C02PacketUseEntity(Entity entity, Action action) {
        this(entity.entityId, action == Action.ATTACK);
    }

    /** An interaction at a point on the entity. */
    public C02PacketUseEntity(Entity entity, Vec3 hit) {
        // Drops the hit point, which the game's packet keeps.
        this(entity.entityId, false);
    }

    public C02PacketUseEntity(int entityId, boolean attack) {
        this.entityId = entityId;
        this.attack = attack;
    }
}
