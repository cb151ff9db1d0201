/*
 * Draws a circular icon button whose size grows each frame up to a cap, enlarges slightly and gets
 * an outline while the pointer is over it, and shows a text label beside it once fully grown. draw
 * updates the size and scale state that contains and isHoverReady read, so hover checks use the
 * last drawn frame.
 */
package client.core.gui.component.button;

import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.render.font.Fonts;
import client.main.Client;
import game.core.client.gui.FontRenderer;
import game.core.client.render.Texture;
import mod.client.utils.Timer;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class IconButton {
	
	public float x, y, size, offset, maxSize;
	private boolean hovered, pressed, active;
	private Timer hoverTimer = new Timer();
	private double scale;
	public String iconName;
	public String label;

	public IconButton(String label, int x, int y, String iconName) {
		this.label = label;
		this.maxSize = 15;
		this.iconName = iconName;
		this.x = x;
		this.y = y;
	}
	
	public void draw(int mouseX, int mouseY) {
		
		// The cap is reset to 12 on every draw, replacing the 15 set by the constructor.
		maxSize = 12;
		// Grows by 100 * delta and clamps at maxSize, so size can equal maxSize exactly; with
		// delta 0.05 it rises 5 per frame.
		size = size + 100 * Render.delta <  maxSize ? size + 100 * Render.delta : maxSize;
		
		scale = Render.animate(scale, contains(mouseX, mouseY) ? 1.05 : 1.00, 1);
		if (scale < 1) scale = 1;
		
		final float centerX = x;
		final float centerY = y;
		
		GL11.glPushMatrix();
		GL11.glTranslated(centerX, centerY, 0F);
		// Translating to the center, scaling, then translating back scales around (x, y) instead
		// of the origin.
		if (contains(mouseX, mouseY)) GL11.glScaled(scale, scale, 0F);
		GL11.glTranslated(-centerX, -centerY, 0F);
		if (size > 1F) {
			Render.drawCircle(x, y, size, new Color(Theme.surface.color, true));
			if (contains(mouseX, mouseY)) Render.drawCircleOutline(x, y, size + 0.5f, ColorUtil.withAlpha(Theme.glow.color, 0.1f));
			Render.drawImage(new Texture(iconName), (int) (x - size / 2), (int) (y - size / 2), (int) size, (int) size, Color.WHITE);
		}
		GL11.glPopMatrix();
		
		if (size == maxSize && contains(mouseX, mouseY)) {
			final Fonts fonts = Client.fonts;
			final FontRenderer font = fonts.bold;
			// With maxSize 12 the label starts 17 pixels right of x and 4 pixels above y.
			final int sx = (int) (x + maxSize + 5);
			final int sy = (int) (y - maxSize / 4 - 1);
			Render.roundRect(sx - 2, sy - 1, sx + font.stringWidth(label) + 2, sy + font.getHeight() + 1, 1, Theme.surface.color, 1);
			font.drawString(label, sx, sy, Theme.caption.color);
		}
		
	}
	
	public boolean isHoverReady(int md, int mu) {
		if (size == maxSize && hoverTimer.hasElapsed(0) && contains(md, mu)) return true;
		return false;
	}
	
	private boolean contains(int mouseX, int mouseY) {
		// The hit area is a square of side 2 * size centered on (x, y).
		if (mouseX >= x - size && mouseX <= x + size && mouseY >= y - size && mouseY <= y + size) return true;
		return false;
	}

	public void setY(float y) {
		this.y = y;
	}
	
}
