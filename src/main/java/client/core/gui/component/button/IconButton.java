package client.core.gui.component.button;

import client.core.Client;
import client.core.util.Accents;
import client.core.util.ColorUtils;
import client.core.util.GuiUtils;
import client.core.util.Highlights;
import client.core.util.render.font.FontRenderer;
import client.core.util.render.font.Fonts;
import client.core.util.time.Timer;
import engine.graphics.draw.shape.Render;
import engine.graphics.image.Icon;

import org.lwjgl.opengl.GL11;

public class IconButton {
	
	public float x, y, size, offset, maxSize;
	private boolean hovered, pressed, active;
	private Timer hoverTimer = new Timer(0);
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
		
		// This overrides the 15 set in the constructor on every draw.
		maxSize = 12;
		// Grows by 100 * speed per frame and then settles exactly on maxSize. The size == maxSize
		// checks rely on that exact value.
		size = size + 100 * GuiUtils.speed <  maxSize ? size + 100 * GuiUtils.speed : maxSize;
		
		scale = GuiUtils.animate(scale, contains(mouseX, mouseY) ? 1.05 : 1.00, 1);
		// The floor at 1 keeps the hover-out animation from shrinking the icon below its normal
		// size.
		if (scale < 1) scale = 1;
		
		final float centerX = x + maxSize / 2;
		final float centerY = y + maxSize / 2;
		
		GL11.glPushMatrix();
		// Translating to the center and back scales the icon about its center, not its corner.
		GL11.glTranslated(centerX, centerY, 0F);
		if (contains(mouseX, mouseY)) GL11.glScaled(scale, scale, 0F);
		GL11.glTranslated(-centerX, -centerY, 0F);
		if (size > 1F) {
			Render.drawCircle(x, y, size, Accents.surface.color);
			if (contains(mouseX, mouseY)) Render.drawCircleOutline(x, y, size + 0.5f, ColorUtils.withAlpha(Highlights.glow.color, 0.1f));
			GuiUtils.drawIcon(new Icon(iconName), (int) (x - size / 2), (int) (y - size / 2), (int) size, (int) size);
		}
		GL11.glPopMatrix();
		
		// The label appears only once the grow animation has finished.
		if (size == maxSize && contains(mouseX, mouseY)) {
			final Fonts fonts = Client.fonts;
			final FontRenderer font = fonts.bold;
			final int sx = (int) (x + maxSize + 5);
			final int sy = (int) (y - maxSize / 4 - 1);
			GuiUtils.drawRoundedRect(sx - 2, sy - 1, sx + font.stringWidth(label) + 2, sy + font.getHeight() + 1, 1, Accents.surface.color);
			font.drawString(label, sx, sy, Accents.caption.color);
		}
		
	}
	
	public boolean isHoverReady(int md, int mu) {
		if (size == maxSize && hoverTimer.isElapsed() && contains(md, mu)) return true;
		return false;
	}
	
	private boolean contains(int mouseX, int mouseY) {
		// This is a square reaching size in each direction from (x, y).
		if (mouseX >= x - size && mouseX <= x + size && mouseY >= y - size && mouseY <= y + size) return true;
		return false;
	}

	public void setY(float y) {
		this.y = y;
	}
	
}
