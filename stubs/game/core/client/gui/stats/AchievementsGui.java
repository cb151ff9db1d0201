// Stand-in for the game's achievements screen: each achievement, taken, open (its parent taken) or
// locked; Done or Escape goes back to the screen it was opened from.
package game.core.client.gui.stats;

import __i.__s.__t.Achievement;
import __i.__s.__t.AchievementTracker;
import __i.__s.__t.Achievements;
import game.core.client.gui.Screen;

import java.util.ArrayList;
import java.util.List;

public class AchievementsGui extends StatsGui {
    public AchievementsGui(Screen parent, AchievementTracker stats) {
        super(parent, stats);
    }

    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (Achievement achievement : Achievements.all) {
            String state = stats.hasProgress(achievement) ? "taken" : stats.isAvailable(achievement) ? "open" : "locked";
            lines.add(achievement.createTextComponent().getUnformattedText() + ": " + state);
        }
        return lines;
    }
}
