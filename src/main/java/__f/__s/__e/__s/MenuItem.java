/*
 * Holds a label, a hover-animation value that the slider menu updates, and a screen that a click
 * hands to the engine context, or the default handler when the screen is null.
 */
package __f.__s.__e.__s;

import __i.__s.__o.Engine;
import game.core.client.gui.Screen;

public class MenuItem {

	private Screen action;
	public String label;
	public double progress;
	
	public MenuItem(String in, Screen action) {
		this.label = in;
		this.action = action;
	}
	
	public void onClick() {
		if (action == null) {
			Engine.getContext().handleDefault();
		} else {
			Engine.getContext().handle(action);
		}
	}
	
}
