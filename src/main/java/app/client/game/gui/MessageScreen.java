/*
 * Shows a title and message over a gradient background with one cancel button. Keys do nothing,
 * and a click on any button passes null to the parent screen's displayScreen.
 */
package app.client.game.gui;

import java.io.IOException;

public class MessageScreen
  extends BaseScreen
{
  private String title;
  private String message;
  
  public MessageScreen(String paramString1, String paramString2)
  {
    this.title = paramString1;
    this.message = paramString2;
  }
  
  @Override
  public void init()
  {
    super.init();
    // Button id 0 sits at y 140, with its left edge 100 pixels left of centre (x 100 when width is
    // 400). Its label is gui.cancel translated with no format arguments.
    this.buttons.add(new ScreenButton(0, this.width / 2 - 100, 140, app.client.game.locale.Translations.format("gui.cancel", new Object[0])));
  }
  
  @Override
  public void render(int paramInt1, int paramInt2, float paramFloat)
  {
    drawGradientRect(0, 0, this.width, this.height, -12574688, -11530224);
    drawCenteredString(this.font, this.title, this.width / 2, 90, 16777215);
    drawCenteredString(this.font, this.message, this.width / 2, 110, 16777215);
    // Called last, so anything the superclass draws lands over the background and text.
    super.render(paramInt1, paramInt2, paramFloat);
  }
  
  // Keyboard input is ignored on this screen
  @Override
  protected void keyTyped(char paramChar, int paramInt)
    throws IOException
  {}
  
  @Override
  protected void actionPerformed(ScreenButton paramButton)
    throws IOException
  {
    this.parentScreen.displayScreen(null);
  }
}
