/*
 * Shows a titled, word-wrapped message centered on the screen, with one button that returns to the
 * screen it was opened from. initGui wraps the content and measures its height, and both the
 * button position and drawScreen use that height to stack title, text and button around the
 * vertical center.
 */
package game.engine.client.gui;

import java.io.IOException;
import java.util.List;

import game.engine.client.resources.I18n;
import app.core.text.TextComponent;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

public class InfoScreen extends Screen {

    private String title;
    private TextComponent content;
    private List<String> lines;

    private final Screen parent;

    private int textHeight;

    public InfoScreen(Screen parent, String title, TextComponent content) {
        this.parent = parent;
        this.title = I18n.format(title);
        this.content = content;
    }

    // Keyboard input is ignored, so the screen can only be left through its button.
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
    }

    @Override
    public void initGui() {
        buttonList.clear();
        // Wrapping to width minus 50 leaves a 25-pixel margin on each side.
        lines = fontRenderer.listFormattedStringToWidth(content.getText(), width - 50);
        textHeight = lines.size() * fontRenderer.fontHeight;
        // The button sits one font line below the text block; with height 240, textHeight 36 and
        // fontHeight 9, y is 120 + 18 + 9 = 147.
        this.buttonList.add(new Button(
                0,
                width / 2 - 100,
                height / 2 + textHeight / 2 + fontRenderer.fontHeight,
                I18n.format("gui.toMenu")
        ));
    }

    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button.id == 0) {
            this.mc.displayScreen(parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // The title is drawn two font lines above the top of the text block.
        this.drawCenteredString(
                this.fontRenderer,
                title,
                this.width / 2,
                this.height / 2 - textHeight / 2 - 2 * fontRenderer.fontHeight,
                0xAAAAAA);
        int y = this.height / 2 - textHeight / 2;
        // lines stays null until initGui has run.
        if (lines != null) {
            for (String line : lines) {
                this.drawCenteredString(this.fontRenderer, line, this.width / 2,
                        y,
                        0xffffff);
                y += fontRenderer.fontHeight;
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
