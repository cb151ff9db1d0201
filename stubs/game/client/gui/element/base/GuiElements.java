// Stand-in for the game's GUI elements: GuiElement is the widget under the shader slot's name (Button implements it).
package game.client.gui.element.base;

public class GuiElements {
    public interface GuiElement {
    }
}
