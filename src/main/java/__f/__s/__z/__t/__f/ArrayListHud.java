package __f.__s.__z.__t.__f;

import client.core.Setting;
import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.render.font.Fonts;
import client.main.Client;
import client.main.module.Category;
import client.main.module.Module;
import game.core.client.GameClient;
import game.core.client.gui.FontRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The module list: while on, the enabled modules are listed at the top right of the game screen,
 * widest first, each with its suffix, in the font that its font mode picks.
 */
public class ArrayListHud extends Module {
    public static Setting fontMode = new Setting("ArrayList", "FontMode", 0);
    public FontRenderer defaultFont = Fonts.regular;
    public FontRenderer altFont = Fonts.secondary;
    public FontRenderer minecraftFont = GameClient.getInstance().fontRenderer;

    static {
        fontMode.options.add("Parke");
        fontMode.options.add("MC");
    }

    public ArrayListHud() {
        super("ArrayList", Category.RENDER);
    }

    /** The enabled modules that are not hidden, in the order they are drawn. */
    public List<Module> getShown() {
        List<Module> shown = new ArrayList<Module>();
        for (Module module : Client.instance.getModules()) {
            if (module.isEnabled() && !module.hidden) {
                shown.add(module);
            }
        }
        shown.sort(new ModeComparator(this));
        return shown;
    }

    public void draw(int screenWidth) {
        FontRenderer font = fontMode.is("MC") ? minecraftFont : defaultFont;
        int y = 2;
        for (Module module : getShown()) {
            String text = module.getName() + module.getSuffix();
            int width = font.getStringWidth(text);
            Render.drawRect(screenWidth - width - 6, y - 1, screenWidth, y + font.getHeight() + 1, ColorUtil.withAlpha(Theme.primary.color, 0.6F));
            Render.drawRect(screenWidth - 2, y - 1, screenWidth, y + font.getHeight() + 1, Theme.secondary.color);
            font.drawStringWithShadow(text, screenWidth - width - 4, y, Theme.text.color);
            y += font.getHeight() + 2;
        }
    }
}
