package __h;

import app.game.client.gui.OptionButton;
import game.core.client.settings.GameSettings;

/**
 * The button of an option that can't be changed here: labelled with the option, and disabled.
 */
public class DisabledOptionButton extends OptionButton
{
    public DisabledOptionButton(int id, int x, int y, GameSettings.Option option)
    {
        super(id, x, y, option, game.core.client.GameClient.getInstance().settings.getDisplayString(option));
        this.enabled = false;
    }
}
