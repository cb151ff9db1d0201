// Stand-in for the online-service library's button: a button of the service's screens, shown and
// clicked through the client's button that it makes (RealmsButtonWidget). A button of the service
// says what a click does by overriding these; no screen of the service is in the project.
package net.minecraft.realms;

import client.core.game.gui.RealmsButtonWidget;

public class RealmsButton {
    private final RealmsButtonWidget proxy;

    public RealmsButton(int id, int x, int y, String message) {
        this.proxy = new RealmsButtonWidget(this, id, x, y, message);
    }

    public RealmsButtonWidget getProxy() {
        return proxy;
    }

    public void clicked(int mouseX, int mouseY) {
    }

    public void released(int mouseX, int mouseY) {
    }

    /** Draws the button's background: a button of the service draws its own. */
    public void renderBg(int mouseX, int mouseY) {
    }

    public int getYImage(boolean hovered) {
        return proxy.getBaseYImage(hovered);
    }
}
