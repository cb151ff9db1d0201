package app.core.client.gui.spectator;

import app.core.util.Component;

public interface MenuEntry {

    void accept(MenuVisitor visitor);

    Component title();

    /**
     * The shown implementations treat alpha as 0 to 255 and divide it by 255.
     */
    void render(float brightness, int alpha);

    boolean isVisible();
}
