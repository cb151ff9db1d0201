// Stand-in for the game's base screen: a screen gets the game, its scaled size and a button list
// when it is shown; it gets key and mouse input (handleInput) and is drawn each frame while it is
// the game's current screen. Buttons are drawn and a click on one calls actionPerformed.
package game.core.client.gui;

import game.core.client.GameClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Screen {
    public GameClient mc;
    public GameClient client;
    public FontRenderer fontRenderer;
    public int width;
    public int height;
    public float zLevel;
    public List<Button> buttonList = new ArrayList<Button>();
    /** The same button list and game under the names that other screens use. */
    public List<Button> buttons = buttonList;
    public GameClient minecraft;
    /** The input being handled (a list on the screen reads the pointer's press from it). */
    public InputEvent input;
    /** The button last pressed, told when the pointer's button is let go. */
    private Button selectedButton;

    public void setWorldAndResolution(GameClient game, int width, int height) {
        this.mc = game;
        this.client = game;
        this.minecraft = game;
        this.fontRenderer = game.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttonList.clear();
        initGui();
    }

    /** Makes the screen's buttons (its other name: init). */
    public void initGui() {
        init();
    }

    public void init() {
    }

    /** The screen's tick (updateScreen's other name). */
    public void updateScreen() {
        tick();
    }

    public void tick() {
    }

    /** Draws the screen (its other name: render): the buttons. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        render(mouseX, mouseY, partialTicks);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Button button : this.buttonList) {
            button.drawButton(this.mc, mouseX, mouseY);
        }
    }

    /** Draws the label of the button at (x, y), if any, in a box beside that point. */
    public void drawTooltip(GameClient game, int x, int y) {
        for (Button button : this.buttonList) {
            if (button.visible && x >= button.xPosition && y >= button.yPosition && x < button.xPosition + button.width && y < button.yPosition + button.height) {
                fillRect(x + 8, y - 12, x + 12 + this.fontRenderer.getStringWidth(button.displayString), y, 0xE0000000);
                drawString(this.fontRenderer, button.displayString, x + 10, y - 10, 0xFFFFFF);
            }
        }
    }

    /** The game hands each input to the screen here. */
    public final void dispatch(InputEvent event) throws IOException {
        this.input = event;
        handleInput(event);
    }

    protected void handleInput(InputEvent event) throws IOException {
        if (event.type == InputEvent.Type.KEY) {
            keyTyped(event.character, event.key);
        } else {
            handleMouseInput();
        }
    }

    /** A press or release of the pointer's button (the input being handled). */
    public void handleMouseInput() throws IOException {
        if (this.input.type == InputEvent.Type.PRESS) {
            mouseClicked(this.input.x, this.input.y, this.input.button);
        } else {
            mouseReleased(this.input.x, this.input.y, this.input.button);
        }
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (Button button : new ArrayList<Button>(this.buttonList)) {
                if (button.mousePressed(this.mc, mouseX, mouseY)) {
                    this.selectedButton = button;
                    actionPerformed(button);
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    /** A button is pressed: the press goes to onMouseEvent (the form that some screens take it in). */
    protected void actionPerformed(Button button) throws IOException {
        onMouseEvent(new app.game.client.gui.MouseEvent(button.id));
    }

    protected void onMouseEvent(app.game.client.gui.MouseEvent event) throws IOException {
    }

    /** The item renderer, for the items that a screen shows. */
    public game.core.client.render.entity.ItemStackRenderer itemRender = GameClient.getInstance() == null ? null : GameClient.getInstance().getItemRenderer();

    public void drawHLine(int left, int right, int y, int color) {
        Gui.drawRect(Math.min(left, right), y, Math.max(left, right) + 1, y + 1, color);
    }

    public void drawVLine(int x, int top, int bottom, int color) {
        Gui.drawRect(x, Math.min(top, bottom) + 1, x + 1, Math.max(top, bottom), color);
    }

    /** Fills the rectangle with a colour that goes from the top one to the bottom one (their average here). */
    protected void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            color |= (((topColor >>> shift & 255) + (bottomColor >>> shift & 255)) / 2) << shift;
        }
        Gui.drawRect(left, top, right, bottom, color);
    }

    protected void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        new Gui().drawTexturedRect(x, y, u, v, width, height);
    }

    /** Draws the sprite's cell of the bound block sheet at (x, y), width by height. */
    public void drawSprite(int x, int y, app.game.client.render.texture.Sprite sprite, int width, int height) {
        drawTexturedRect(x, y, sprite.u, sprite.v, width, height);
    }

    public void onGuiClosed() {
    }

    public boolean doesGuiPauseGame() {
        return true;
    }

    /** The dark background behind a menu screen. */
    public void drawDefaultBackground() {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public void fillRect(int left, int top, int right, int bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }
}
