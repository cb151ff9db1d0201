package app.core.client.gui.spectator;

import app.core.client.gui.menu.Menu;
import app.core.client.gui.menu.MenuOption;
import app.core.text.Component;

public interface MenuEntry extends MenuOption {

    void accept(Menu visitor);

    Component title();

    /**
     * The shown implementations treat alpha as 0 to 255 and divide it by 255.
     */
    void render(float brightness, int alpha);

    boolean isVisible();

    /** The menu's names for choosing the entry, its label and whether it can be chosen. */
    default void activate(Menu menu) {
        accept(menu);
    }

    default Component getLabel() {
        return title();
    }

    default boolean canActivate() {
        return isVisible();
    }
}
