package client.core.util;

import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.core.client.gui.ScaledResolution;
import game.core.client.render.GlState;
import game.core.client.render.Texture;
import game.core.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

import java.awt.Color;

/**
 * The client's 2D drawing and animation helpers, in scaled GUI coordinates.
 */
public class Render {
    /** Seconds between the last two frames. */
    public static float delta;
    private static long lastFrame;

    /** Called once a frame; delta is capped at a tenth of a second. */
    public static void frame() {
        long now = System.nanoTime();
        delta = lastFrame == 0L ? 0.0F : Math.min(0.1F, (now - lastFrame) / 1.0E9F);
        lastFrame = now;
    }

    /** Moves current towards target by speed units a second, landing exactly on it. */
    public static double animate(double current, double target, double speed) {
        double step = speed * delta;
        if (Math.abs(target - current) <= step) {
            return target;
        }
        return current + Math.signum(target - current) * step;
    }

    public static void drawRect(double left, double top, double right, double bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }

    public static void fillRect(double left, double top, double right, double bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }

    public static void roundRect(double left, double top, double right, double bottom, double radius, int color, int segments) {
        Gui.drawRect(left + radius, top, right - radius, bottom, color);
        Gui.drawRect(left, top + radius, left + radius, bottom - radius, color);
        Gui.drawRect(right - radius, top + radius, right, bottom - radius, color);
    }

    public static void drawImage(Texture texture, double x, double y, double width, double height, Color color) {
        texture.draw(x, y, width, height, color.getRGB());
    }

    public static void drawImage(ResourceLocation location, double x, double y, double width, double height) {
        drawTintedImage(location, x, y, width, height, Color.WHITE);
    }

    public static void drawTintedImage(ResourceLocation location, double x, double y, double width, double height, Color color) {
        drawImage(new Texture(location.getResourcePath()), x, y, width, height, color);
    }

    /** A frame of the given line width just inside the rectangle. */
    public static void outlineBox(double left, double top, double right, double bottom, double lineWidth, int insideColor, int color) {
        drawRect(left, top, right, top + lineWidth, color);
        drawRect(left, bottom - lineWidth, right, bottom, color);
        drawRect(left, top + lineWidth, left + lineWidth, bottom - lineWidth, color);
        drawRect(right - lineWidth, top + lineWidth, right, bottom - lineWidth, color);
    }

    public static void drawCircle(float x, float y, float radius, Color color) {
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        Gui.color(color.getRGB());
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        GL11.glVertex2f(x, y);
        for (int i = 0; i <= 16; i++) {
            double a = Math.PI * 2 * i / 16;
            GL11.glVertex2d(x + Math.sin(a) * radius, y + Math.cos(a) * radius);
        }
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    public static void drawLine(float x1, float y1, float x2, float y2, Color color) {
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        Gui.color(color.getRGB());
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x2, y2);
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Limits drawing to the rectangle (GUI coordinates); GL_SCISSOR_TEST must be on. */
    public static void scissor(double x, double y, double width, double height) {
        if (!GlState.active()) {
            return;
        }
        GameClient game = GameClient.getInstance();
        int scale = new ScaledResolution(game).getScaleFactor();
        GL11.glScissor((int) (x * scale), (int) (game.displayHeight - (y + height) * scale), (int) Math.max(0, width * scale), (int) Math.max(0, height * scale));
    }
}
