/*
 * Draws a cycling selector for an enum-style setting: a translucent themed box showing the setting
 * key, the current option name and a bracketed "n/total" counter. Each render call handles a click
 * first, so a click inside the box advances the setting's index before drawing and the new option
 * appears in the same frame. The caller passes the position on every call, and only the size is
 * stored.
 */
package app.client.gui.settings.widgets;

import client.core.Setting;
import client.core.util.ColorUtil;
import client.core.util.Render;
import client.core.util.Theme;
import client.core.util.input.InputState;
import client.core.util.render.font.Fonts;
import client.main.Client;
import game.core.client.gui.FontRenderer;

public class PageWidget {
   public int width;
   private int height;
   private Setting setting;
   private InputState input;

   public PageWidget(Setting setting, InputState input, int width, int height) {
      this.setting = setting;
      this.input = input;
      this.width = width;
      this.height = height;
   }

   public void render(int mouseX, int mouseY, int x, int y) {
      this.handleClick(mouseX, mouseY, x, y);
      Fonts gui = Client.fonts;
      FontRenderer t = Fonts.titleFont;
      String title = String.valueOf(this.setting.getKey());
      String entry = String.valueOf(this.setting.getEnumName(this.setting.getEnumIndex()));
      // The counter is one-based: index 0 of 3 options gives "1/3".
      String page = (new StringBuilder(String.valueOf(String.valueOf(this.setting.getEnumIndex() + 1)))).append("/").append(this.setting.options.size()).toString();
      // The base box is inset 4 pixels left and right and 3 pixels top and bottom, which matches
      // the hover test.
      Render.fillRect(x + 4, y + 3, x + this.width - 4, y + this.height - 3, ColorUtil.withAlpha(Theme.selected.color, 0.55F));
      if(this.isHovered(mouseX, mouseY, x, y)) {
         // The same rectangle is painted again at 0.75 alpha over the 0.55 base, so the hovered
         // box looks brighter.
         Render.fillRect(x + 4, y + 3, x + this.width - 4, y + this.height - 3, ColorUtil.withAlpha(Theme.selected.color, 0.75F));
      }

      t.drawString(title, (float)x + (float)this.height / 2.0F - 6.0F, (float)y + ((float)this.height - (float)t.getLineHeight()) / 2.0F - 7.0F, Theme.text.color);
      t.drawString(entry, (float)x + ((float)this.width - (float)t.getStringWidth(entry)) / 2.0F - 4.5F, (float)y + ((float)this.height - (float)t.getLineHeight()) / 2.0F - 0.5F, Theme.text.color);
      // This right-aligns the counter by subtracting the width of the counter text without its
      // brackets and a fixed 12.5 pixels (7 + 5.5).
      t.drawString((new StringBuilder("[")).append(page).append("]").toString(), (float)x + (float)this.width - (float)t.getStringWidth(page) - (float)7 - 5.5F, (float)y + ((float)this.height - (float)t.getLineHeight()) / 2.0F - 0.5F, Theme.text.color);
   }

   // A click advances to the next page, wrapping around to the first one.
   private void handleClick(int mouseX, int mouseY, int x, int y) {
      if(this.isHovered(mouseX, mouseY, x, y) && this.input.isClicked()) {
         // With 3 options, index 2 wraps to 0, and with a single option the index stays at 0.
         if(this.setting.getEnumIndex() < this.setting.options.size() - 1) {
            this.setting.setEnumIndex(this.setting.getEnumIndex() + 1);
         } else {
            this.setting.setEnumIndex(0);
         }
      }

   }

   public boolean isHovered(int mouseX, int mouseY, int x, int y) {
      // The left and top edges count as inside and the right and bottom edges do not. For x=10 and
      // width=100, mouseX 14 through 105 counts as hovered.
      return mouseX - 4 >= x && mouseY - 3 >= y && mouseX < x + this.width - 4 && mouseY < y + this.height - 3;
   }
}
