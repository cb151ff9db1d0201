package addon;

import app.game.client.gui.OptionButton;
import game.core.client.GameClient;
import game.core.client.settings.GameSettings;

/**
 * The button of an on/off option, labelled with the option and whether it is on; a click turns it
 * over through the page.
 */
public class ToggleButton extends OptionButton {
    public ToggleButton(int id, int x, int y, GameSettings.Option option) {
        super(id, x, y, option, GameClient.getInstance().settings.getDisplayString(option));
    }
}
