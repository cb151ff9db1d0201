// Stand-in for the game's world list: the world that is loaded, with Play (back into it) and
// Cancel (back to the screen that opened the list).
package game.base.client.gui;

import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

public class SelectWorldScreen extends Screen {
    private final Screen parent;

    public SelectWorldScreen(Screen parent) {
        this.parent = parent;
    }

    /** The question asked before the named world is deleted; the answer goes to the callback. */
    public static GuiYesNo createDeleteDialog(ActionCallback callback, String worldName, int id) {
        return new GuiYesNo(callback, "Delete '" + worldName + "'?", id);
    }

    @Override
    public void initGui() {
        Button play = new Button(0, this.width / 2 - 154, this.height - 52, 150, 20, "Play Selected World");
        play.enabled = GameClient.world != null;
        this.buttonList.add(play);
        this.buttonList.add(new Button(1, this.width / 2 + 4, this.height - 52, 150, 20, "Cancel"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Select World", this.width / 2, 20, 0xFFFFFFFF);
        drawCenteredString(this.fontRenderer, GameClient.world != null ? "World (loaded)" : "No worlds", this.width / 2, 50, 0xFFA0A0A0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        // Play only closes the screen, back into the loaded world, where the game's list loads the
        // selected save from disk.
        this.mc.displayGuiScreen(button.id == 0 ? null : this.parent);
    }
}
