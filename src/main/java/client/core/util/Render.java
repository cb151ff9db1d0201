package client.core.util;

import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.core.client.gui.ScaledResolution;
import game.core.client.render.GlState;
import game.core.client.render.Texture;
import game.core.util.ResourceLocation;
import mod.visual.util.ShaderUtil;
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
        ShaderUtil.deltaTime = delta * 1000.0F;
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
        Gui.drawTexture(GameClient.getInstance().getTextureManager().getGlTextureId(location), x, y, width, height, color.getRGB());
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

    /** A ring of the given radius, one pixel wide. */
    public static void drawCircleOutline(float x, float y, float radius, int color) {
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        Gui.color(color);
        GL11.glBegin(GL11.GL_LINE_LOOP);
        for (int i = 0; i < 32; i++) {
            double a = Math.PI * 2 * i / 32;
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

    /** Sets the colour of what is drawn next (ARGB). */
    public static void setColor(int color) {
        if (GlState.active()) {
            Gui.color(color);
        }
    }

    /** A filled block-sized box in the world, at x, y, z relative to the camera, seen through other blocks. */
    public static void drawBox(double x, double y, double z, float red, float green, float blue, float alpha) {
        if (!GlState.active()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glBegin(GL11.GL_QUADS);
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side <= 1; side++) {
                for (int corner = 0; corner < 4; corner++) {
                    double u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
                    double[] p = axis == 0 ? new double[] {side, u, v} : axis == 1 ? new double[] {u, side, v} : new double[] {u, v, side};
                    GL11.glVertex3d(x + p[0], y + p[1], z + p[2]);
                }
            }
        }
        GL11.glEnd();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** drawBox in an ARGB colour. */
    public static void drawBlockBox(double x, double y, double z, int color) {
        drawBox(x, y, z, (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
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
