// Stand-in for the game's bridge to its online realms service, which this machine can't reach:
// switching to it goes back to the screen that asked.
package net.minecraft.realms;

import game.core.client.GameClient;
import game.core.client.gui.Screen;

public class RealmsBridge {
    public void switchToRealms(Screen parent) {
        GameClient.getInstance().displayGuiScreen(parent);
    }
}
