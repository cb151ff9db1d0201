/*
 * Mutable holder pairing a GUI element with its x and y position and a weight.
 */
package client.shaders;

import game.client.gui.element.base.GuiElements.GuiElement;

public class ShaderSlot
{
  public int x;
  public int y;
  public GuiElement entry;
  public int weight;

  public ShaderSlot(int x, int y, GuiElement entry)
  {
    this.x = x;
    this.y = y;
    this.entry = entry;
  }
}
