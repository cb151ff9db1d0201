// Stand-in for the game's option button: a button 150 wide that may name the option it changes.
package app.game.client.gui;

import game.core.client.gui.Button;
import game.core.client.settings.GameSettings;

public class OptionButton extends Button {
    private final GameSettings.Option option;

    public OptionButton(int id, int x, int y, String text) {
        this(id, x, y, null, text);
    }

    public OptionButton(int id, int x, int y, GameSettings.Option option, String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }

    public GameSettings.Option getOption() {
        return option;
    }

    /** The option under the other names that the options pages use. */
    public GameSettings.Option getValue() {
        return option;
    }

    public int getOptionOrdinal() {
        return option.ordinal();
    }
}
