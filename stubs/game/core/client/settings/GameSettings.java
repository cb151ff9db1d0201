// Stand-in for the game's options: the GUI scale (0 = as large as fits) and whether screens may
// blur the world behind them.
package game.core.client.settings;

public class GameSettings {
    public int guiScale = 1;
    public boolean blurDisabled;
}
