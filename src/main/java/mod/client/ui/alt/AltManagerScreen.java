/*
 * keyTyped builds the name one key at a time, and drawScreen draws it every frame with a trailing
 * "_" as a cursor. Logging in, from the Login button or from one key, goes through login().
 * login() needs a non-empty name and a loaded world, reloads the current world under the typed
 * name and puts the outcome in status, which is drawn under the buttons. The Back button and
 * another key return to the parent screen given to the constructor.
 */
package mod.client.ui.alt;

import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.io.IOException;

/**
 * The alt manager: type an account name and log in with it, which joins the world again under
 * that name; Back returns to the screen that opened it.
 */
public class AltManagerScreen extends Screen {
    private final Screen parent;
    /**
     * Starts empty; keyTyped only ever appends letters, digits and underscores, or drops the last
     * character.
     */
    private String name = "";
    private String status = "";

    public AltManagerScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        // Both buttons start at width / 2 - 100, the left edge of the text box drawn in
        // drawScreen, so they line up under it.
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 2 + 10, "Login"));
        this.buttonList.add(new Button(1, this.width / 2 - 100, this.height / 2 + 34, "Back"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Alt Manager", this.width / 2, 20, 0xFFFFFFFF);
        if (GameClient.player != null) {
            drawCenteredString(this.fontRenderer, "Logged in as " + GameClient.player.getName(), this.width / 2, 40, 0xFFA0A0A0);
        }
        fillRect(this.width / 2 - 100, this.height / 2 - 16, this.width / 2 + 100, this.height / 2 + 2, 0xFF000000);
        drawString(this.fontRenderer, this.name + "_", this.width / 2 - 96, this.height / 2 - 11, 0xFFFFFFFF);
        drawCenteredString(this.fontRenderer, this.status, this.width / 2, this.height / 2 + 62, 0xFFFFFF55);
        // Runs last, so whatever the base screen draws lies above the background fill and the
        // text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        // With an empty name this key code falls through to the checks below, so it adds a
        // character only when its typed char passes the last test.
        if (keyCode == 14 && !this.name.isEmpty()) {
            this.name = this.name.substring(0, this.name.length() - 1);
        } else if (keyCode == 28) {
            login();
        } else if (keyCode == 1) {
            this.mc.displayGuiScreen(this.parent);
        } else if (Character.isLetterOrDigit(typedChar) || typedChar == '_') {
            this.name += typedChar;
        }
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            login();
        } else {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    private void login() {
        // A missing name and a missing world both end here with the same status text.
        if (this.name.isEmpty() || GameClient.world == null) {
            this.status = "Type a name first";
            return;
        }
        this.mc.loadWorld(GameClient.world, this.name);
        this.status = "Logged in as " + this.name;
    }
}
