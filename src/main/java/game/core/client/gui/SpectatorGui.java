/*
 * Draws the spectator hotbar, a nine-slot bar of menu options that slides up from the bottom of
 * the screen and fades out a few seconds after the last input. The input methods open a Menu or
 * change its selection, and they refresh lastInteractionTime. render and renderTooltip use that
 * timestamp to compute the fade, and render asks the menu to close once the fade reaches zero.
 * handle, the MenuHandler callback, clears the menu and the timestamp. render fires a
 * SpectatorHudRenderEvent whether or not a menu is open.
 */
package game.core.client.gui;

import com.darkmagician6.eventapi.EventManager;
import mod.api.events.SpectatorHudRenderEvent;
import game.core.client.GameClient;
import game.core.client.Minecraft;
import game.core.client.render.GlStateManager;
import game.core.client.render.RenderHelper;
import app.core.client.gui.menu.Menu;
import app.core.client.gui.menu.MenuHandler;
import app.core.client.gui.menu.MenuOption;
import app.core.client.gui.menu.views.EntryPage;
import game.core.util.MathHelper;
import game.core.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class SpectatorGui extends Gui implements MenuHandler {
   private static final ResourceLocation widgetsTexture = new ResourceLocation("textures/gui/widgets.png");
   public static final ResourceLocation spectatorWidgetsTexture = new ResourceLocation("textures/gui/spectator_widgets.png");
   private final GameClient mc;
   /**
    * System time in milliseconds of the last input. Zero after handle, so the fade stays at zero
    * until the next input.
    */
   private long lastInteractionTime;
   /**
    * Null while no menu is shown, which is what isMenuActive tests.
    */
   private Menu menu;

   public SpectatorGui(GameClient mcIn) {
      this.mc = mcIn;
   }

   /**
    * The first call only opens the menu and does not select the slot. Later calls pass the slot to
    * the menu.
    */
   public void selectSlot(int slotIn) {
      this.lastInteractionTime = Minecraft.getSystemTime();
      if(this.menu != null) {
         this.menu.select(slotIn);
      } else {
         this.menu = new Menu(this);
      }

   }

   // Fully visible for 3 seconds after the last interaction, then fades out over 2 seconds.
   private float getFadeProgress() {
      // Example: 4000 ms after the input, i is 1000, so the progress is 0.5. Anything under 3000
      // ms clamps to 1.
      long i = this.lastInteractionTime - Minecraft.getSystemTime() + 5000L;
      return MathHelper.clamp((float)i / 2000.0F, 0.0F, 1.0F);
   }

   public void render(ScaledResolution resolution, float partialTicks) {
      if(this.menu != null) {
         float f = this.getFadeProgress();
         if(f <= 0.0F) {
            this.menu.close();
         } else {
            int i = resolution.getScaledWidth() / 2;
            float f1 = this.zLevel;
            // The bar is drawn at z -90, and the previous value is restored afterwards so other
            // widgets keep their own depth.
            this.zLevel = -90.0F;
            // The bar sinks as it fades. At f = 1 its top is 22 px above the bottom edge, and at f
            // = 0.5 it is 11 px above.
            float f2 = (float)resolution.getScaledHeight() - 22.0F * f;
            EntryPage spectatormenupage = this.menu.saveState();
            this.renderPage(resolution, f, i, f2, spectatormenupage);
            this.zLevel = f1;
         }
      }

      SpectatorHudRenderEvent event = new SpectatorHudRenderEvent();
      EventManager.call(event);

      GlStateManager.color(1.0F, 1.0F, 1.0F);
   }

   protected void renderPage(ScaledResolution resolution, float alpha, int width, float y, EntryPage page) {
      GlStateManager.enableBlend();
      GlStateManager.disableLighting();
      GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
      GlStateManager.color(1.0F, 1.0F, 1.0F, alpha);
      this.mc.getTextureManager().bindTexture(widgetsTexture);
      // width holds the screen centre here, so the 182 px bar spans centre-91 to centre+91.
      this.drawTexturedModalRect((float)(width - 91), y, 0, 0, 182, 22);
      if(page.getOffset() >= 0) {
         // The highlight frame is 24 px wide, one pixel larger on each side, and moves 20 px per
         // slot. A negative offset draws no frame.
         this.drawTexturedModalRect((float)(width - 91 - 1 + page.getOffset() * 20), y - 1.0F, 0, 22, 24, 22);
      }

      RenderHelper.enableStandardItemLighting();

      for(int i = 0; i < 9; ++i) {
         this.renderItem(i, resolution.getScaledWidth() / 2 - 90 + i * 20 + 2, y + 3.0F, alpha, page.get(i));
      }

      RenderHelper.disableStandardItemLighting();
      GlStateManager.disableBlend();
      GlStateManager.enableLighting();
   }

   private void renderItem(int index, int xPos, float yPos, float alpha, MenuOption item) {
      this.mc.getTextureManager().bindTexture(spectatorWidgetsTexture);
      if(item != Menu.blankOption) {
         int finalAlpha = (int)(alpha * 255.0F);
         GlStateManager.pushMatrix();
         GlStateManager.translate((float)xPos, yPos, 0.0F);
         // A disabled option is darkened to a quarter in RGB, while its alpha still follows the
         // fade.
         float finalAlphaFloat = item.canActivate() ? 1.0F : 0.25F;
         GlStateManager.color(finalAlphaFloat, finalAlphaFloat, finalAlphaFloat, alpha);
         item.render(finalAlphaFloat, finalAlpha);
         GlStateManager.popMatrix();

         // The label is the number of the key that selects the slot.
         String itemName = String.valueOf(index + 1);
         // The colour is white RGB with the fade in the top byte. At alpha 0.5, finalAlpha is 127.
         if(finalAlpha > 3 && item.canActivate()) {
            // The number is right-aligned 2 px inside the slot's right edge.
            this.mc.fontRendererObj.drawStringWithShadow(itemName, (float)(xPos + 19 - 2 - this.mc.fontRendererObj.getStringWidth(itemName)), yPos + 6.0F + 3.0F, 16777215 + (finalAlpha << 24));
         }
      }

   }

   public void renderTooltip(ScaledResolution resolution) {
      int i = (int)(this.getFadeProgress() * 255.0F);
      if(i > 3 && this.menu != null) {
         MenuOption spectatormenuitem = this.menu.selectedOption();
         // When the selected slot is blank, the page title is shown instead.
         String s = spectatormenuitem != Menu.blankOption ? spectatormenuitem.getLabel().getFormattedText() : this.menu.pageSource().getTitle().getFormattedText();
         if(s != null) {
            int j = (resolution.getScaledWidth() - this.mc.fontRendererObj.getStringWidth(s)) / 2;
            // The tooltip sits 35 px above the bottom, over the bar.
            int k = resolution.getScaledHeight() - 35;
            GlStateManager.pushMatrix();
            GlStateManager.disableLighting();
            GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            this.mc.fontRendererObj.drawStringWithShadow(s, (float)j, (float)k, 16777215 + (i << 24));
            GlStateManager.enableLighting();
            GlStateManager.popMatrix();
         }
      }

   }

   public void handle(Menu spectatorMenu) {
      this.menu = null;
      this.lastInteractionTime = 0L;
   }

   public boolean isMenuActive() {
      return this.menu != null;
   }

   public void scrollSelection(int direction) {
      int i;
      // Skip empty and disabled slots in the scroll direction.
      for(i = this.menu.selectedIndex() + direction; i >= 0 && i <= 8 && (this.menu.optionAt(i) == Menu.blankOption || !this.menu.optionAt(i).canActivate()); i += direction) {
         ;
      }

      if(i >= 0 && i <= 8) {
         this.menu.select(i);
         this.lastInteractionTime = Minecraft.getSystemTime();
      }

   }

   public void toggleMenu() {
      this.lastInteractionTime = Minecraft.getSystemTime();
      if(this.isMenuActive()) {
         int i = this.menu.selectedIndex();
         // -1 means nothing is selected, so no slot is passed to the menu.
         if(i != -1) {
            this.menu.select(i);
         }
      } else {
         this.menu = new Menu(this);
      }

   }
}
