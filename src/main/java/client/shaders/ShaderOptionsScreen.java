package client.shaders;

import __s.__s.ConfigSection;
import __s.__s.ScreenProperty;
import __s.__s.ValueProperty;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.io.IOException;
import java.util.List;

/**
 * The shader options screen: the shader packs' list at the left, a button for each option of the chosen pack at the
 * right (a click takes the option's next value and keeps it; an entry of another screen opens it), the pack's profile
 * (a click sets the options to the next profile), and Done.
 */
public class ShaderOptionsScreen extends Screen {
    private final Screen parent;
    private ShaderPackList packList;
    /** The pack's screen shown (null: the main one). */
    private final String screen;
    private List<ValueProperty> entries;

    public ShaderOptionsScreen(Screen parent) {
        this(parent, null);
    }

    public ShaderOptionsScreen(Screen parent, String screen) {
        this.parent = parent;
        this.screen = screen;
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

    /** Shows a button for each entry of the chosen pack's screen, and its profile if it has profiles. */
    public void onPackChanged() {
        this.buttonList.clear();
        this.buttonList.add(new Button(0, this.width / 2 - 100, this.height - 28, "Done"));
        if (!ShaderPackManager.getProfiles().isEmpty()) {
            ConfigSection profile = ShaderPackManager.getProfile();
            this.buttonList.add(new Button(1, this.width / 2 + 10, this.height - 52, "Profile: " + (profile == null ? "Custom" : profile.getName())));
        }
        this.entries = ShaderPackManager.getScreen(this.screen);
        for (int i = 0; i < this.entries.size(); i++) {
            this.buttonList.add(new Button(100 + i, this.width / 2 + 10, 32 + i * 24, label(this.entries.get(i))));
        }
    }

    private static String label(ValueProperty option) {
        return option instanceof ScreenProperty ? option.getTitle() + "..." : option.getTitle() + ": " + option.getUserValue();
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
            ValueProperty option = this.entries.get(button.id - 100);
            if (option instanceof ScreenProperty) {
                this.mc.displayGuiScreen(new ShaderOptionsScreen(this, option.getName()));
                return;
            }
            option.next();
            ShaderPackManager.saveOptions();
            onPackChanged();
        } else if (button.id == 1) {
            List<ConfigSection> profiles = ShaderPackManager.getProfiles();
            ShaderPackManager.applyProfile(profiles.get((profiles.indexOf(ShaderPackManager.getProfile()) + 1) % profiles.size()));
            onPackChanged();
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
