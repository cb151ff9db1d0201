// Stand-in for the game's row of the resource packs screen: the pack's icon, name and description, and a warning line
// where its format is not the game's (1).
package game.engine.client.resources;

import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.engine.client.gui.ResourcePacksScreen;

public abstract class ResourcePackListEntry {
    protected final GameClient client;
    protected final ResourcePacksScreen screen;

    protected ResourcePackListEntry(ResourcePacksScreen screen) {
        this.screen = screen;
        this.client = GameClient.getInstance();
    }

    /** Draws the row, 32 pixels high, its top-left corner at (x, y). */
    public void drawEntry(int x, int y) {
        refresh();
        Gui.drawTexturedRect(x, y, 0.0F, 0.0F, 32, 32, 32.0F, 32.0F);
        screen.drawString(screen.fontRenderer, getName(), x + 34, y + 1, 0xFFFFFF);
        screen.drawString(screen.fontRenderer, getDescription(), x + 34, y + 12, 0x808080);
        if (getPackFormat() != 1) {
            screen.drawString(screen.fontRenderer, getPackFormat() < 1 ? "Made for an older version" : "Made for a newer version", x + 34, y + 23, 0xFF5555);
        }
    }

    protected abstract void refresh();

    protected abstract int getPackFormat();

    protected abstract String getName();

    protected abstract String getDescription();
}
