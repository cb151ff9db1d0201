/*
 * Draws a labeled horizontal slider track each frame and returns the value the caller should
 * store, which the caller passes back on the next render. render records the track position that
 * contains and press test, so it must run before press. press starts a drag when the pointer is on
 * the track, and release ends it.
 */
package client.core.gui.component.slider;

import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.render.font.Fonts;
import client.main.Client;
import game.core.client.gui.FontRenderer;

import java.awt.Color;

public class ValueSlider {

	private int height = 1;
	public int width = 100;
	public boolean dragging;
	private Color color;
	// -1 until the slider is dragged; then the knob position as a fraction of the width
	private float dragFraction = -1f;
	private int x, y;
	private String label;
	private double minValue, maxValue, step;
	
	public ValueSlider(String label, double minValue, double maxValue, double step) {
		this.label = label;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.step = step;
		dragFraction = -1f;
	}
	
	public ValueSlider(String label, double minValue, double maxValue, double step, int width) {
		this.label = label;
		this.width = width;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.step = step;
		dragFraction = -1f;
	}
	
	public double render(float value, int mouseX, int mouseY, int x, int y) {
		height = 2;
		Fonts fonts = Client.fonts;
		FontRenderer font = fonts.regular;
		
		String paddedLabel = label + " ";
		String valueText = "" + value;
		float sw = font.stringWidth(label);
		float sh = font.stringHeight(label);
		float w = font.stringWidth(paddedLabel);
		float h = font.stringHeight(paddedLabel);
		
		Render.fillRect(x, y, x + width, y + height, Theme.track.color);
		font.drawString(paddedLabel, x + (height / 2), y + height + 2.5f, Theme.text.color);
		font.drawString(valueText, x + width - font.stringWidth(valueText), y + height + 2.5f, Theme.text.color);
		
		this.x = x;
		this.y = y;
		
		return computeValue(value, mouseX, mouseY, x, y);
	}
	
	public boolean press(int mouseX, int mouseY) {
		if (contains(mouseX, mouseY)) {
			dragging = true;
		}
		// Returns true while a drag is under way, even when this press misses the track.
		return dragging;
	}
	
	public void release() {
		dragging = false;
	}
	
	private double computeValue(float value, int mouseX, int mouseY, int x, int y) {
		double offset = mouseX - x;
		double ratio = offset / width;
		// The mouse offset becomes a fraction clamped to 0..1; 50 pixels right of x on a 100-wide
		// track gives 0.5.
		ratio = Math.min(Math.max(0D, ratio), 1D);
		double span = (maxValue - minValue) * ratio;
		double current = minValue + span;
		double valueRatio = (value - minValue) / (maxValue - minValue);
		double knobX = x + width * valueRatio;
		// Until the first drag the fill follows the passed-in value; afterwards it follows
		// dragFraction, which is kept after release.
		Render.drawRect(x, y, dragFraction == -1f ? (int) knobX : x + width * dragFraction, y + height, Theme.colorValue());
		Render.drawRect(dragFraction == -1f ? (int) (knobX) : x + width * dragFraction - 1, y - 1f, dragFraction == -1f ? (int) (knobX) + 2 : x + width * dragFraction + 1, y + height + 1, Theme.colorValue());
		// results are snapped to the nearest multiple of step
		if (dragging) {
			dragFraction = (float) (Math.min(Math.max(x, mouseX),x+width) - x)/(float) width;
			// With step 0.5, 1 / step is 2, so 3.3 becomes round(6.6) / 2 = 3.5.
			current = Math.round(current * ( 1 / step)) / (1 / step);
			return current;
		} else {
			return Math.round(value * ( 1 / step)) / (1 / step);	
		}
	}
	
	public boolean contains(int mouseX, int mouseY) {
		// The bottom edge is exclusive, so with height 2 only rows y and y + 1 register.
		if (mouseX >= x && mouseY >= y && mouseX <= x + width && mouseY < y + height) return true;
		return false;
	}
	
}
