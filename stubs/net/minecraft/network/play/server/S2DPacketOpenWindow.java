// Stand-in for the game's open-window packet: the server opens a window of a type, with its title.
package net.minecraft.network.play.server;

import app.core.text.TextComponent;
import net.minecraft.network.Packet;

public class S2DPacketOpenWindow implements Packet {
    public final int windowId;
    public final String type;
    public final TextComponent title;

    public S2DPacketOpenWindow(int windowId, String type, TextComponent title) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
    }
}
