// Stand-in for the game's statistics screen: each registered stat (not the achievements) with the
// player's count of it in the stat's number format, by name; Done or Escape goes back to the screen it was opened from.
package game.core.client.gui.stats;

import __i.__s.__t.AchievementTracker;
import __i.__s.__t.Stat;
import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StatsGui extends Screen {
    private final Screen parent;
    protected final AchievementTracker stats;

    public StatsGui(Screen parent, AchievementTracker stats) {
        this.parent = parent;
        this.stats = stats;
    }

    /** The screen's lines. */
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (Stat stat : new TreeMap<>(Stat.registry).values()) {
            if (!stat.isAchievement()) {
                lines.add(stat.createTextComponent().getUnformattedText() + ": " + stat.formatter.format(stats.getProgress(stat)));
            }
        }
        return lines;
    }

    @Override
    public void initGui() {
        buttonList.add(new Button(0, width / 2 - 100, height - 28, "Done"));
    }

    @Override
    protected void actionPerformed(Button button) {
        mc.displayGuiScreen(parent);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == 1) {
            mc.displayGuiScreen(parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        int y = 20;
        for (String line : lines()) {
            drawCenteredString(fontRenderer, line, width / 2, y, 0xFFFFFF);
            y += 10;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
