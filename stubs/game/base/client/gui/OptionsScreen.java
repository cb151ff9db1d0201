// Stand-in for the game's options screen: the graphics (a click takes the next value), the GUI scale (a click cycles it), the field of view (a slider), the language screen,
// the resource packs screen, the shader options,
// the graphics options pages (performance, quality, details) and Done.
package game.base.client.gui;

import app.game.client.gui.GuiLanguageOptions;
import game.core.client.gui.Button;
import game.core.client.gui.OptionSlider;
import game.core.client.gui.Screen;
import game.core.client.settings.GameSettings;

public class OptionsScreen extends Screen {
    private final Screen parent;
    private final GameSettings settings;

    public OptionsScreen(Screen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        // Labels are fixed English text; the game's screen takes them from its language files.
        this.buttonList.add(new client.misc.OptionWidget(7, this.width / 2 - 100, this.height / 6, 200, 20, this.settings.graphics, this.settings.graphics.getDisplayString()));
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height / 6 + 24, "GUI Scale: " + (this.settings.guiScale == 0 ? "Auto" : String.valueOf(this.settings.guiScale))));
        this.buttonList.add(new OptionSlider(3, this.width / 2 - 75, this.height / 6 + 48, GameSettings.Option.FOV));
        this.buttonList.add(new Button(2, this.width / 2 - 100, this.height / 6 + 72, "Language..."));
        this.buttonList.add(new Button(4, this.width / 2 - 100, this.height / 6 + 96, "Performance..."));
        this.buttonList.add(new Button(5, this.width / 2 - 100, this.height / 6 + 120, "Quality..."));
        this.buttonList.add(new Button(6, this.width / 2 - 100, this.height / 6 + 144, "Details..."));
        this.buttonList.add(new Button(8, this.width / 2 - 100, this.height / 6 + 192, "Resource Packs..."));
        this.buttonList.add(new Button(9, this.width / 2 - 100, this.height / 6 + 216, "Shaders..."));
        this.buttonList.add(new Button(1, this.width / 2 - 100, this.height / 6 + 168, "Done"));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // A flat dark fill stands in for the game's default background, which is dirt outside a
        // world and a dim gradient in one.
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        drawCenteredString(this.fontRenderer, "Options", this.width / 2, 15, 0xFFFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.settings.guiScale = (this.settings.guiScale + 1) % 4;
            this.mc.displayGuiScreen(this);
        } else if (button.id == 3) {
            return;
        } else if (button instanceof client.misc.OptionWidget) {
            ((client.misc.OptionWidget) button).getSource().next();
            button.displayString = ((client.misc.OptionWidget) button).getSource().getDisplayString();
            this.settings.saveOptions();
        } else if (button.id == 4) {
            this.mc.displayGuiScreen(new __h.PerformanceOptionsScreen(this, this.settings));
        } else if (button.id == 5) {
            this.mc.displayGuiScreen(new addon.QualityOptionsScreen(this, this.settings));
        } else if (button.id == 6) {
            this.mc.displayGuiScreen(new addon.DetailsScreen(this, this.mc.settings));
        } else if (button.id == 8) {
            this.mc.displayGuiScreen(new game.engine.client.gui.ResourcePacksScreen(this));
        } else if (button.id == 9) {
            this.mc.displayGuiScreen(new client.shaders.ShaderOptionsScreen(this));
        } else if (button.id == 2) {
            this.mc.displayGuiScreen(new GuiLanguageOptions(this, this.settings, this.mc.getLanguageManager()));
        } else {
            // Done and any unhandled id go back without saving; the game's screen saves the
            // options on Done.
            this.mc.displayGuiScreen(this.parent);
        }
    }
}
