/*
 * Draws a side panel that slides in from the left edge when the mouse comes near, with the
 * MenuItem labels centred in a vertical column. Each draw call moves offset toward 0 or -width,
 * fills the panel, draws the title's first letter over a circle, then draws each label with an
 * underline whose length follows that item's progress. A hovered item is clicked from inside draw
 * whenever the blinker reports on, so rendering and input happen in one pass.
 */
package __f.__s.__e.__s;

import __f.__s.__t.__s.Blinker;
import __i.__s.__o.Engine;
import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.render.font.Fonts;
import client.main.Client;
import game.core.client.gui.FontRenderer;
import game.core.client.gui.ScaledResolution;
import game.core.client.render.Texture;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

public class SliderMenu {
	
	private Blinker blinker = new Blinker(0);
	private int width;
	private int height;
	private ArrayList items;
	
	public float offset;
	
	public SliderMenu(ArrayList items) {
		this.items = items;
		offset = 0;
		width = 200;
	}
	
	public void draw(int mx, int my) {
		// Width is set to 150 on every draw, replacing the constructor's 200, so isOpen called
		// before the first draw works with 200.
		width = 150;
		
		ScaledResolution ctx = new ScaledResolution(Engine.getContext());
		FontRenderer cf = Fonts.iconFont;
		
		height = ctx.getHeight();
		
		Render.fillRect((int) offset, 0, (int) offset + width + 1, height, ColorUtil.withAlpha(0x7fffffff, 0.8f));
		
		Render.fillRect(offset, 0, offset + width, height, ColorUtil.withAlpha(Theme.menuStyle.color, 0.8f));
		
		// The panel is fully hidden when offset equals -width; only then is the icon drawn, 5
		// pixels right of the panel's edge.
		if (offset == -width) {
			Render.drawImage(new Texture("Power/slidermenu_icon.png"), (int) offset + width + 5, ctx.getHeight() / 2 - 3, 6, 6, Color.WHITE);
		}
		
		offset = (float) Render.animate(offset, isOpen(mx, my) ?  0 : -width, 
				isOpen(mx, my) ? (100 - offset + 1) * 10 : (Math.abs(offset) + 1) * 30
				);
		Render.drawCircle(((int) offset) + ((width / 2) + 1), 36, 15, new Color(0, 255, 255));
		cf.drawString(Client.windowTitle.substring(0, 1), offset + ((width - cf.stringWidth(Client.windowTitle.substring(0, 1))) / 2) + 1, 16, -800000);
		
		// Integer division centres the list, e.g. 5 items at height 480 give 240 - 40 - 5 = 195.
		int y = (ctx.getHeight() / 2) - (items.size() / 2 * 20) - 5;
		FontRenderer font = Fonts.itemFont;
		
		Iterator iterator = items.iterator();
		
		while (iterator.hasNext()) {
			MenuItem item = (MenuItem) iterator.next();
			// Hover bands are 20 pixels tall but rows step by 21, so one pixel row between items
			// hovers nothing.
			boolean over = isOpen(mx, my) && my >= y && my < (y + 20);
			item.progress = Render.animate(item.progress, over ? 1 : 0, (1 + item.progress * 25));
			
			if (over) {
				font.drawString(item.label, offset + (width - font.stringWidth(item.label)) / 2, y, ColorUtil.withAlpha(Theme.itemStyle.color, 1.0f));
			} else {
				font.drawString(item.label, offset + (width - font.stringWidth(item.label)) / 2, y, 0xffffffff);
			}
			
			// Underline length is label width times progress, e.g. an 80 px label at progress 0.5
			// gets 40 px.
			Render.fillRect(offset + (width - font.stringWidth(item.label)) / 2, y + font.fontHeight() + 1.5f, offset + (width - font.stringWidth(item.label)) / 2 + (int)(font.stringWidth(item.label) * item.progress), y + font.fontHeight() + 2, 0xff89c4f4);
			
			if (over && blinker.isOn()) {
				item.onClick();
			}
			
			y += 21;
		}
	}
	
	public boolean isOpen(int mx, int my) {
		// With offset -150 and width 150, pos is 12, so a hidden panel opens once mx is 12 or
		// less.
		float pos = offset + width + 12;
		return mx <= pos;
	}

}
