// Stand-in for the game's rectangle fill under the name the title screen uses.
package game.base.client.gui;

import game.core.client.gui.Gui;

public class GuiShapes {
    public static void fillArea(double left, double top, double right, double bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }
}
