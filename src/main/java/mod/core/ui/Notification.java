/*
 * Shows one toast message that slides in from the right edge of the scaled screen, glides
 * vertically to the slot it is given, and slides back out once its time is up. The constructor
 * fixes the size, the tint and the icon path from the text and the NotificationType, and may play
 * a sound when the client setting allows it. The caller is expected to call render each frame with
 * the target and previous Y positions, read getHeight to stack entries, and drop the entry once
 * isGone returns true.
 */
package mod.core.ui;

import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.render.font.Fonts;

import game.core.client.GameClient;

import java.awt.Color;

public class Notification {

    private String text;
    private mod.client.utils.Timer timer;
    private double lastY, posY, width, height, offsetX;
    private int color, fontSize;
    private game.core.util.ResourceLocation icon;
    private long duration;
    GameClient game = GameClient.getInstance();

    public Notification(String text, NotificationType type) {
        this.text = text;
        (this.timer = new mod.client.utils.Timer()).reset();
        final game.core.client.gui.FontRenderer font = Fonts.primary;
        // The 30 extra units hold the colored strip and the text padding; for example, text 70
        // wide gives width 100.
        this.width = font.getStringWidth(text) + 30;
        this.height = 15;
        // An offset equal to the width puts the box fully past the right edge, so it starts hidden
        // and animates toward 0.
        this.offsetX = this.width;
        this.duration = 800;
        this.fontSize = 11;
        // A value of -1 marks that no render has happened yet.
        this.posY = -1;
        this.icon = new game.core.util.ResourceLocation("Power/notification/" + type.name().toLowerCase() + ".png");

        if (type.equals(NotificationType.INFO)) {
            this.color = ColorUtil.withAlpha(ColorUtil.toInt(Color.BLUE), 0.5f);
            if ((Boolean) mod.core.settings.options.ClientSettings.notificationSound.getValue()) {
                GameClient.getInstance().player.playSound("random.click", 20, 20);
            }
        } else if (type.equals(NotificationType.ERROR)) {
            this.color = ColorUtil.withAlpha(ColorUtil.toInt(Color.RED), 0.5f);
            if ((Boolean) mod.core.settings.options.ClientSettings.notificationSound.getValue()) {
                GameClient.getInstance().player.playSound("random.click", 1, 0.8f);
            }
        } else if (type.equals(NotificationType.SUCCESS)) {
            this.color = ColorUtil.withAlpha(ColorUtil.toInt(Color.GREEN), 0.5f);
            if ((Boolean) mod.core.settings.options.ClientSettings.notificationSound.getValue()) {
                GameClient.getInstance().player.playSound("random.click", 1, 1);
            }
        } else if (type.equals(NotificationType.WARNING)) {
            this.color = ColorUtil.withAlpha(ColorUtil.toInt(Color.YELLOW), 0.5f);
            if ((Boolean) mod.core.settings.options.ClientSettings.notificationSound.getValue()) {
                GameClient.getInstance().player.playSound("random.orb", 1, 1);
            }
        }
    }

    public void render(double posY, double lastY) {
        // Stored before isExpired() is called below, since isExpired() compares against it.
        this.lastY = lastY;
        // slides in from the right edge, and back out once isExpired() turns true
        this.offsetX = Render.animate(this.offsetX, isExpired() ? this.width : 0, Math.max(isExpired() ? 200 : 30, Math.abs(this.offsetX - (isExpired() ? this.width : 0)) * 30));

        // The first frame jumps straight to the given slot, and later frames glide toward it.
        if (this.posY == -1) {
            this.posY = posY;
        } else {
            this.posY = Render.animate(this.posY, posY, 200);
        }

        final game.core.client.gui.ScaledResolution layout = new game.core.client.gui.ScaledResolution(GameClient.getInstance());

        // With the width at 100 and the offset at 0, x is 100 left of the scaled width. At an
        // offset of 100, x equals the scaled width, which is off screen.
        final int x = (int) (layout.getScaledWidth() - width + offsetX);
        final int x1 = (int) (layout.getScaledWidth() + offsetX);
        final int y = (int) (this.posY);
        final int y1 = (int) (y + height);
        // The dark background runs from x+20 to 18 past the right edge, so no gap shows during the
        // animation.
        Render.drawRect(x + 20, y, x1 + 18, y1, -2030043136);
        // The type color forms a thin strip, from x+18 to x+20, on the left edge of the box.
        Render.drawRect(x + 20, y, x + 18, y1, this.color);

        final game.core.client.gui.FontRenderer fontRenderer = Fonts.secondary;
        // The text starts 5 units inside the box, and its Y offset is scaled from the box height.
        fontRenderer.drawString(text, (float) (x + 20) + 5, (float) (y + (height / 3.5)) + 1, -1);

    }

    // true once the notification has slid completely off the right edge
    public boolean isGone() {
        return isExpired() && offsetX >= width;
    }

    // true once the display time has elapsed and the notification has settled at its slot
    private boolean isExpired() {
        return timer.hasElapsed(duration) && this.posY == lastY;
    }

    public double getHeight() {
        return height;
    }

    public enum NotificationType {
        SUCCESS, INFO, WARNING, ERROR
    }
}
