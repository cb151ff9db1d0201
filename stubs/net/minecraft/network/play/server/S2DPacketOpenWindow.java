// Stand-in for the game's open-window packet: the server opens a window of a type, with its title (and the entity whose it is).
package net.minecraft.network.play.server;

import app.core.text.TextComponent;
import net.minecraft.network.Packet;

public class S2DPacketOpenWindow implements Packet {
    public final int windowId;
    public final String type;
    public final TextComponent title;
    /** The entity whose inventory the window shows (a horse's), or -1. */
    public final int entityId;

    public S2DPacketOpenWindow(int windowId, String type, TextComponent title) {
        this(windowId, type, title, -1);
    }

    /**
     * Here the fourth int is the entity id, while the game's four-argument constructor takes a
     * slot count, which this stub does not hold.
     */
    public S2DPacketOpenWindow(int windowId, String type, TextComponent title, int entityId) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
        this.entityId = entityId;
    }
}
