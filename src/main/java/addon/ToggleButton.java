package addon;

import game.core.client.GameClient;
import game.core.client.gui.OptionToggle;
import game.core.client.settings.GameSettings;

/**
 * The button of an on/off option: a Yes/No toggle labelled with the option, which turns the option
 * over (and so saves it) each time it is clicked.
 */
public class ToggleButton extends OptionToggle {
    public ToggleButton(int id, int x, int y, GameSettings.Option option) {
        super((entry, value) -> GameClient.getInstance().settings.setOptionValue(option, 1), id, x, y, option.getKey(), GameClient.getInstance().settings.isOn(option));
    }
}
