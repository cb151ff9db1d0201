// Stand-in for the game's language screen: the loaded language, and Done.
package game.base.client.gui;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;
import game.core.client.settings.GameSettings;
import game.engine.client.resources.TranslationTable;

public class LanguageScreen extends Screen {
    private final Screen parent;
    private final TranslationTable translations;

    public LanguageScreen(Screen parent, GameSettings settings, TranslationTable translations) {
        this.parent = parent;
        this.translations = translations;
    }

    @Override
    public void initGui() {
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height - 38, "Done"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Language: " + this.translations.language, this.width / 2, 16, 0xFFFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        this.mc.displayGuiScreen(this.parent);
    }
}
