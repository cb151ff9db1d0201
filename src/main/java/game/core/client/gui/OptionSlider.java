/*
 * Horizontal slider button tied to one float setting, keeping the knob as a 0–1 fraction that the
 * option's normalize and denormalize methods convert to and from the stored value. A press on the
 * button sets the value from the mouse X and starts dragging, drag calls keep updating the setting
 * and label until release, and each visible drag call redraws the knob.
 */
package game.core.client.gui;

import game.core.client.GameClient;
import game.core.client.render.GlStateManager;
import game.core.client.settings.GameSettings;
import game.core.util.MathHelper;

public class OptionSlider extends Button
{
	private float sliderValue;
	/**
	 * True from a press landing on the button until release; only then do drag calls change the
	 * setting.
	 */
	public boolean dragging;
	private GameSettings.Option option;
	private final float minValue;
	private final float maxValue;

	public OptionSlider(int id, int x, int y, GameSettings.Option option)
	{
		this(id, x, y, option, 0.0F, 1.0F);
	}

	public OptionSlider(int id, int x, int y, GameSettings.Option option, float minimum, float maximum)
	{
		super(id, x, y, 150, 20, "");
		sliderValue = 1.0F;
		this.option = option;
		minValue = minimum;
		maxValue = maximum;
		GameClient mc = GameClient.getInstance();
		sliderValue = option.normalizeValue(mc.settings.getFloatValue(option));
		displayString = mc.settings.getDisplayString(option);
	}

	@Override
	protected int getHoverState(boolean mouseOver)
	{
		return 0;
	}

	@Override
	protected void mouseDragged(GameClient mc, int mouseX, int mouseY)
	{
		if (visible) {
			if (dragging) {
				// The track is width minus 8 pixels, starting 4 in: at width 150, a mouse 75
				// pixels past xPosition gives 71/142 = 0.5.
				sliderValue = (float) (mouseX - (xPosition + 4)) / (float) (width - 8);
				sliderValue = MathHelper.clamp(sliderValue, 0.0F, 1.0F);
				float f = option.denormalizeValue(sliderValue);
				mc.settings.setFloatValue(option, f);
				// Reading back from the converted value puts the knob where the option's value
				// lies, not at the raw mouse fraction.
				sliderValue = option.normalizeValue(f);
				displayString = mc.settings.getDisplayString(option);
			}

			mc.getTextureManager().bindTexture(buttonTextures);
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			// Two 4-pixel halves from different texture columns form an 8-pixel knob.
			drawTexturedRect(
				xPosition + (int) (sliderValue * (float) (width - 8)),
				yPosition,
				0, 66, 4, 20
			);
			drawTexturedRect(
				xPosition + (int) (sliderValue * (float) (width - 8)) + 4,
				yPosition,
				196, 66, 4, 20
			);
		}
	}

	@Override
	public boolean mousePressed(GameClient mc, int mouseX, int mouseY)
	{
		if (super.mousePressed(mc, mouseX, mouseY))
		{
			sliderValue = (float) (mouseX - (xPosition + 4)) / (float) (width - 8);
			sliderValue = MathHelper.clamp(sliderValue, 0.0F, 1.0F);
			mc.settings.setFloatValue(option, option.denormalizeValue(sliderValue));
			displayString = mc.settings.getDisplayString(option);
			dragging = true;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY)
	{
		dragging = false;
	}
}
