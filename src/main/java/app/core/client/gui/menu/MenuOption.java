package app.core.client.gui.menu;

import app.core.text.Component;

/**
 * One slot of the spectator menu: what choosing it does to the menu, its label, its icon (drawn at
 * a brightness, with alpha 0 to 255), and whether it can be chosen.
 */
public interface MenuOption {
    void activate(Menu menu);

    Component getLabel();

    void render(float brightness, int alpha);

    boolean canActivate();
}
