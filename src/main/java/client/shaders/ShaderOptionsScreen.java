package client.shaders;

import __s.__s.IndexedProperty;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.io.IOException;
import java.util.List;

/**
 * The shader options screen: the shader packs' list at the left, a button for each option of the chosen pack at the
 * right (a click takes the option's next value and keeps it), and Done.
 */
public class ShaderOptionsScreen extends Screen {
    private final Screen parent;
    private ShaderPackList packList;

    public ShaderOptionsScreen(Screen parent) {
        this.parent = parent;
    }

    /** The packs' list's width. */
    public int getWidth() {
        return this.width / 2 - 10;
    }

    @Override
    public void initGui() {
        this.packList = new ShaderPackList(this, this.width, this.height, 32, this.height - 50, 18);
        onPackChanged();
    }

    /** Shows a button for each option of the chosen pack. */
    public void onPackChanged() {
        this.buttonList.clear();
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height - 28, "Done"));
        List<IndexedProperty> options = ShaderPackManager.getOptions();
        for (int i = 0; i < options.size(); i++) {
            this.buttonList.add(new Button(100 + i, this.width / 2 + 10, 32 + i * 24, label(options.get(i))));
        }
    }

    private static String label(IndexedProperty option) {
        return option.getKey() + ": " + option.getUserValue();
    }

    public void drawCenteredString(String text, int x, int y, int color) {
        drawCenteredString(this.fontRenderer, text, x, y, color);
    }

    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        this.packList.handleMouseInput();
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id >= 100) {
            IndexedProperty option = ShaderPackManager.getOptions().get(button.id - 100);
            option.next();
            ShaderPackManager.saveOptions();
            button.displayString = label(option);
        } else {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fillRect(0, 0, this.width, this.height, 0xFF202020);
        this.packList.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(this.fontRenderer, "Shaders", this.width / 2, 15, 0xFFFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
