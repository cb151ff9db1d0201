/*
 * Adapts a Realms clickable scrolled list to the SlotList base: item count, clicks, selection,
 * background, slot drawing, content height and scrollbar position are forwarded to the wrapped
 * list. renderItems lays out each row and draws it through those forwarders, while
 * handleMouseInput passes button presses to the list's own handler.
 */
package app.client.game.gui;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import net.minecraft.realms.Tezzelator;

import org.lwjgl.input.Mouse;
import app.game.client.gui.SlotList;

public class SelectionListWrapper
  extends SlotList
{
  private final RealmsClickableScrolledSelectionList list;
  
  public SelectionListWrapper(RealmsClickableScrolledSelectionList paramRealmsClickableScrolledSelectionList, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    super(game.core.client.GameClient.getInstance(), paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
    this.list = paramRealmsClickableScrolledSelectionList;
  }
  
  @Override
  protected int getItemCount()
  {
    return this.list.getItemCount();
  }
  
  @Override
  protected void elementClicked(int paramInt1, boolean paramBoolean, int paramInt2, int paramInt3)
  {
    this.list.selectItem(paramInt1, paramBoolean, paramInt2, paramInt3);
  }
  
  @Override
  protected boolean isSelectedItem(int paramInt)
  {
    return this.list.isSelectedItem(paramInt);
  }
  
  @Override
  protected void renderBackground()
  {
    this.list.renderBackground();
  }
  
  @Override
  protected void drawSlot(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6)
  {
    this.list.renderItem(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
  }
  
  public int getLeft()
  {
    return this.left;
  }
  
  public int getRight()
  {
    return this.right;
  }
  
  public int getListWidth()
  {
    return this.listWidth;
  }
  
  @Override
  protected int getContentHeight()
  {
    return this.list.getMaxPosition();
  }
  
  @Override
  protected int getScrollbarPosition()
  {
    return this.list.getScrollbarPosition();
  }
  
  @Override
  public void handleMouseInput()
  {
    super.handleMouseInput();
    // Runs after the base handling, and only for a button press while scrollAlpha is positive. The
    // list gets the current geometry and scroll amount so it can resolve the press itself.
    if ((this.scrollAlpha > 0.0F) && (Mouse.getEventButtonState())) {
      this.list.customMouseEvent(this.top, this.bottom, this.listOffset, this.amountScrolled, this.slotHeight);
    }
  }
  
  public void renderSelected(int paramInt1, int paramInt2, int paramInt3, Tezzelator paramTezzelator)
  {
    this.list.renderSelected(paramInt1, paramInt2, paramInt3, paramTezzelator);
  }
  
  @Override
  protected void renderItems(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    int i = getItemCount();
    for (int j = 0; j < i; j++)
    {
      // Row y is the start y plus j whole slots plus listOffset, e.g. 50 + 2*36 + 4 = 126. The
      // drawn height m leaves 4 pixels of each slot unused.
      int k = paramInt2 + j * this.slotHeight + this.listOffset;
      int m = this.slotHeight - 4;
      // Rows outside the visible area are reported separately
      if ((k > this.bottom) || (k + m < this.top)) {
        renderHidden(j, paramInt1, k);
      }
      if ((this.highlightSelected) && (isSelectedItem(j))) {
        renderSelected(this.left, k, m, Tezzelator.instance);
      }
      drawSlot(j, paramInt1, k, m, paramInt3, paramInt4);
    }
  }
}
