// Stand-in: the game's base screen under the names that the message screen uses (init, render,
// buttons, font, and the game as parentScreen); its buttons are ScreenButtons.
package app.client.game.gui;

import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.Screen;

import java.io.IOException;
import java.util.List;

public class BaseScreen extends Screen {
    protected final List<Button> buttons = this.buttonList;
    protected FontRenderer font;
    protected GameClient parentScreen;

    @Override
    public final void initGui() {
        this.font = this.fontRenderer;
        this.parentScreen = this.mc;
        init();
    }

    public void init() {
    }

    @Override
    public final void drawScreen(int mouseX, int mouseY, float partialTicks) {
        render(mouseX, mouseY, partialTicks);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        super.render(mouseX, mouseY, partialTicks);
    }

    /** A fill from the top colour to the bottom colour, a row at a time. */
    protected void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        for (int y = top; y < bottom; y++) {
            float f = bottom - top <= 1 ? 0.0F : (float) (y - top) / (bottom - top - 1);
            int color = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = topColor >>> shift & 255;
                int b = bottomColor >>> shift & 255;
                color |= Math.round(a + (b - a) * f) << shift;
            }
            fillRect(left, y, right, y + 1, color);
        }
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button instanceof ScreenButton) {
            actionPerformed((ScreenButton) button);
        }
    }

    protected void actionPerformed(ScreenButton button) throws IOException {
    }
}
