/*
 * Button that flips a boolean on each click, shows the translated key with a translated yes or no,
 * and reports each change, by click or setValue, to the responder under its button id.
 */
package game.core.client.gui;

import game.core.client.GameClient;
import game.engine.client.resources.I18n;

public class OptionToggle extends Button
{
	private final PageButtonList.Responder settings;
	private boolean value;
	private String key;

	public OptionToggle(PageButtonList.Responder settings, int buttonId, int xPos, int yPos, String btnKey, boolean defaultValue)
	{
		super(buttonId, xPos, yPos, 150, 20, "");
		key = btnKey;
		value = defaultValue;
		// The constructor builds the label but does not report the default value to the responder.
		displayString = buildLabel();
		this.settings = settings;
	}

	private String buildLabel()
	{
		return I18n.format(key) + ": " + (value ? I18n.format("gui.yes") : I18n.format("gui.no"));
	}

	public void setValue(boolean value)
	{
		this.value = value;
		displayString = buildLabel();
		settings.setEntryValue(id, value);
	}

	@Override
	public boolean mousePressed(GameClient mc, int mouseX, int mouseY)
	{
		if (super.mousePressed(mc, mouseX, mouseY))
		{
			value = !value;
			displayString = buildLabel();
			settings.setEntryValue(id, value);
			return true;
		} else {
			return false;
		}
	}
}
