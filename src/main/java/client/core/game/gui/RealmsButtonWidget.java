package client.core.game.gui;

import client.core.game.GameClient;
import net.minecraft.realms.RealmsButton;

public class RealmsButtonWidget extends ButtonWidget {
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
        return x;
    }

    /**
     * get is active of realms button widget.
     *
     * @return boolean
     */
    public boolean isActive() {
        return active;
    }

    /**
     * set active of realms button widget.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * set message of realms button widget.
     */
    public void setMessage(String message) {
        this.message = message;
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
    public boolean mouseClicked(GameClient client, int mouseX, int mouseY) {
        if (super.mouseClicked(client, mouseX, mouseY)) {
            this.button.clicked(mouseX, mouseY);
        }

        return super.mouseClicked(client, mouseX, mouseY);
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
    public void render(GameClient client, int mouseX, int mouseY) {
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
    public int getYImage(boolean hovered) {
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
        return super.getYImage(hovered);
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
