/*
 * Shows the shader pack names from ShaderPackManager as a scroll list and tracks the row holding
 * the current pack. Picking a row sets that pack, refreshes the manager and tells the owning
 * options screen. The none and default packs are drawn with localized labels.
 */
package client.shaders;

import java.util.ArrayList;

import game.engine.client.resources.I18n;

class ShaderPackList
   extends game.client.gui.list.ScrollList
{
   private ArrayList packNames;
   private int selectedIndex;
   
   final ShaderOptionsScreen owner;
   private long lastStamp = 0L;

   public ShaderPackList(ShaderOptionsScreen owner, int width, int height, int top, int bottom, int slotHeight)
   {
      super(owner.getWidth(), width, height, top, bottom, slotHeight);
      this.owner = owner;
      
      // loadPacks must run first because it sets selectedIndex, which the scroll offset below is
      // based on.
      this.loadPacks();
      this.scroll = 0.0F;
      
      // scroll so the selected pack is not below the middle of the list
      int zoomRange = this.selectedIndex * slotHeight;
      // For example, with selectedIndex 10, slotHeight 18, top 32 and bottom 232, zoomRange is 180
      // and maxRange is 100, so the list scrolls by 80.
      int maxRange = (bottom - top) / 2;
      if(zoomRange > maxRange) {
    	  this.scrollBy(zoomRange - maxRange);
      }
      
   }

   public int getRowWidth()
   {
      return this.listWidth - 20;
   }

   public void loadPacks()
   {
      this.packNames = ShaderPackManager.listPacks();
      this.selectedIndex = 0;

      // Takes the first name equal to the current pack; if no name matches, selectedIndex stays 0.
      int i = this.packNames.size();
      for (int j = 0; j < i; ++j)
      {
         String s = (String)this.packNames.get(j);
         if (!s.equals(ShaderPackManager.CURRENT_PACK))
            continue;
         this.selectedIndex = j;
         break;
      }
   }

   protected int getElementCount() {
      return this.packNames.size();
   }

   protected void selectElement(int i, boolean flag, int i1, int j1)
   {
	   // The pack is applied again for the same row if stamp differs from the value recorded at
	   // the last change.
	   if (i != this.selectedIndex || stamp != lastStamp)
      {
         this.selectedIndex = i;
         lastStamp = stamp;
         ShaderPackManager.setPack((String)this.packNames.get(i));
         ShaderPackManager.refresh();
         this.owner.onPackChanged();
      }
   }

   protected boolean isSelected(int i)
   {
      return i == this.selectedIndex;
   }

   protected int getScrollBarX() {
      return this.listWidth - 6;
   }

   protected int getContentHeight() {
      // Uses a fixed 18 pixels per row rather than the slotHeight given to the constructor, so 5
      // packs give 90 pixels.
      return this.getElementCount() * 18;
   }

   protected void drawBackground()
   {
   }

   protected void drawElement(int idx, int xPos, int yPos, int i2, int i3, int i4)
   {
      String s = (String)this.packNames.get(idx);
      if (s.equals(ShaderPackManager.NONE_PACK))
         s = I18n.format("of.options.shaders.packNone");
      else if (s.equals(ShaderPackManager.DEFAULT_PACK)) {
         s = I18n.format("of.options.shaders.packDefault");
      }
      this.owner.drawCenteredString(s, this.listWidth / 2, yPos + 1, 16777215);
   }

   public int getSelectedIndex()
   {
      return this.selectedIndex;
   }
}
