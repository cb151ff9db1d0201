package client.core.game.gui;

import game.core.client.GameClient;
import game.core.client.gui.Button;
import net.minecraft.realms.RealmsButton;

public class RealmsButtonWidget extends Button {
    private RealmsButton button;

    public RealmsButtonWidget(RealmsButton button, int id, int x, int y, String message) {
        super(id, x, y, message);
        this.button = button;
    }

    public RealmsButtonWidget(RealmsButton button, int id, int x, int y, String message, int width, int height) {
        super(id, x, y, width, height, message);
        this.button = button;
    }

    /**
     * get x of realms button widget.
     *
     * @return int
     */
    public int getX() {
        return xPosition;
    }

    /**
     * get is active of realms button widget.
     *
     * @return boolean
     */
    public boolean isActive() {
        return enabled;
    }

    /**
     * set active of realms button widget.
     */
    public void setActive(boolean active) {
        this.enabled = active;
    }

    /**
     * set message of realms button widget.
     */
    public void setMessage(String message) {
        this.displayString = message;
    }

    /**
     * get width of realms button widget.
     *
     * @return int
     */
    @Override
    public int getWidth() {
        return super.getWidth();
    }

    /**
     * get texture x of realms button widget.
     *
     * @return int
     */
    public int getTextureX() {
        return textureX;
    }

    /**
     * The Realms button hears the click only when the base widget accepts it, and the value
     * returned comes from a second call to super.mouseClicked.
     */
    @Override
    public boolean mousePressed(GameClient client, int mouseX, int mouseY) {
        if (super.mousePressed(client, mouseX, mouseY)) {
            this.button.clicked(mouseX, mouseY);
        }

        return super.mousePressed(client, mouseX, mouseY);
    }

    /**
     * The release goes only to the Realms button, and the base release handling is not invoked.
     */
    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        this.button.released(mouseX, mouseY);
    }

    /**
     * Only the Realms button background is drawn here, and the base render is not called.
     */
    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        this.button.renderBg(mouseX, mouseY);
    }

    /**
     * get button of realms button widget.
     *
     * @return RealmsButton
     */
    public RealmsButton getButton() {
        return this.button;
    }

    /**
     * get y image of realms button widget.
     *
     * @return int
     */
    @Override
    public int getHoverState(boolean hovered) {
        // The choice of sprite row is delegated to the Realms button.
        return this.button.getYImage(hovered);
    }

    /**
     * get base y image of realms button widget.
     *
     * @return int
     */
    public int getBaseYImage(boolean hovered) {
        // This gives access to the base calculation, which the override above otherwise hides.
        return super.getHoverState(hovered);
    }

    /**
     * get texture height of realms button widget.
     *
     * @return int
     */
    public int getTextureHeight() {
        return textureHeight;
    }
}
