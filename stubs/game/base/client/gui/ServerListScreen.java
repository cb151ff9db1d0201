// Stand-in for the game's server list: one entry, the built-in server that the game is connected
// to; Join goes back to it, Cancel to the screen that opened the list.
package game.base.client.gui;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;

public class ServerListScreen extends Screen {
    private final Screen parent;

    public ServerListScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        Button join = new Button(0, this.width / 2 - 154, this.height - 52, 150, 20, "Join Server");
        join.enabled = this.mc.server != null;
        this.buttonList.add(join);
        this.buttonList.add(new Button(1, this.width / 2 + 4, this.height - 52, 150, 20, "Cancel"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Play Multiplayer", this.width / 2, 20, 0xFFFFFFFF);
        drawCenteredString(this.fontRenderer, this.mc.server != null ? "Built-in server" : "No servers", this.width / 2, 50, 0xFFA0A0A0);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        // Join only closes the screen, back to the built-in server, where the game's list connects
        // to the selected server's address.
        this.mc.displayGuiScreen(button.id == 0 ? null : this.parent);
    }
}
