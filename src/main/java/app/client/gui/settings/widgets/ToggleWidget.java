/*
 * Draws a labelled on/off switch for a boolean setting and flips the value when its right-hand
 * area is clicked. render calls animate, then handleClick, then drawKnob, so the knob eases toward
 * the value read at the start of the frame, and a click shows on the next frame. animX carries the
 * knob position between frames. lastX holds the previous frame's x, so a widget that has moved
 * snaps its knob into place instead of sliding.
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

public class ToggleWidget {
   public int width;
   private int height;
   private Setting setting;
   private InputState input;
   // Sentinel value: the knob has not been positioned yet.
   private float animX = 2.14748365E9F;
   private int lastX;

   public ToggleWidget(Setting setting, InputState input, int width, int height) {
      this.setting = setting;
      this.input = input;
      this.width = width;
      this.height = height;
   }

   public void render(int mouseX, int mouseY, int x, int y) {
      Fonts gui = Client.fonts;
      FontRenderer t = Fonts.labelFont;
      int r = 4;
      // The label is the second underscore-separated part of the key: "a_b_c" gives "b", and a key
      // with no underscore throws ArrayIndexOutOfBoundsException.
      String name = this.setting.getKey().split("_")[1];
      boolean value = ((Boolean)this.setting.getValue()).booleanValue();
      int color = value?Theme.colorValue():Theme.disabled.color;
      this.animate(x, mouseY, r, value);
      this.handleClick(mouseX, mouseY, x, y, r);
      this.drawKnob(x, y, r, color, value);
      t.drawString(name, (float)x + 2.0F, (float)y + ((float)this.height - (float)t.getLineHeight()) / 2.0F, value?-1:Theme.enabled.color);
      // lastX is stored after animate has compared against it, so the next frame detects movement
      // relative to this one.
      this.lastX = x;
   }

   private void drawKnob(int x, int y, int r, int color, boolean value) {
      // This is the right edge of the track: with x=0, width=100 and r=4, bgX is 89 and the track
      // spans 81 to 96.5.
      float bgX = (float)(x + this.width - r * 2 - 3);
      float bgY = (float)y + ((float)this.height - (float)r) / 2.0F + 2.0F;
      Render.roundRect((double)(bgX + (float)r - 12.0F), (double)((float)((double)bgY - (double)r)), (double)(bgX + (float)r + 3.5F), (double)(bgY + (float)r), (double)0.5F, ColorUtil.withAlpha(Theme.text.color, 0.5F), 1);
      // The knob is a 6-pixel square centred on animX and filled with the value's colour.
      Render.fillRect(this.animX + 3.0F, bgY - 3.0F, this.animX - 3.0F, bgY + 3.0F, color);
   }

   // Moves the knob towards its target position; jumps there directly when the widget has moved.
   private void animate(int x, int y, int r, boolean value) {
      float bgX = (float)(x + this.width - r * 2 - 3);
      float bgY = (float)y + ((float)this.height - (float)r) / 2.0F - 3.0F;
      float goal;
      if(!value) {
         // With bgX 89 and r 4, the off goal is 85.25 and the on goal is 92.75.
         goal = bgX - (float)r + 0.25F;
      } else {
         goal = bgX + (float)r - 0.25F;
      }

      if(this.lastX != x) {
         this.animX = goal;
      }

      // The first frame places the knob directly at its goal, and later frames move it toward the
      // goal through Render.animate with a factor of 50.
      this.animX = this.animX == 2.14748365E9F?goal:(float)Render.animate((double)this.animX, (double)goal, 50.0D);
   }

   private void handleClick(int mouseX, int mouseY, int x, int y, int r) {
      if(this.isOverKnob(mouseX, mouseY, x, y, r) && this.input.isClicked()) {
         // The value is read again here, so the setting is flipped relative to its current stored
         // state.
         this.setting.setValue(Boolean.valueOf(!((Boolean)this.setting.getValue()).booleanValue()));
      }

   }

   public boolean isOverKnob(int mouseX, int mouseY, int x, int y, int r) {
      float centerX = (float)x + (float)(this.width - r) / 2.0F;
      float centerY = (float)y + (float)(this.height - r) / 2.0F;
      // The hit area is the right-hand strip from width-18 to width-4 (both edges inclusive).
      // Vertically it is inset 6 pixels, with the top edge inclusive and the bottom edge
      // exclusive.
      return mouseX >= x + this.width - 18 && mouseY - 6 >= y && mouseX <= x + this.width - 4 && mouseY + 6 < y + this.height;
   }
}
