// Stand-in for the game's entity-action packet: the client's player stops sleeping, or opens its
// mount's inventory.
package net.minecraft.network.play.client;

import game.core.entity.Entity;
import net.minecraft.network.Packet;

public class C0BPacketEntityAction implements Packet {
    public final int entityId;
    public final Action action;

    /**
     * Lacks the game's sneak, sprint and jump actions.
     */
    public enum Action { STOP_SLEEPING, OPEN_INVENTORY }

    public C0BPacketEntityAction(Entity entity, Action action) {
        this.entityId = entity.entityId;
        this.action = action;
    }
}
