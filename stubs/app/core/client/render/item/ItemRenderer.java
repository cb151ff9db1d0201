// Stand-in for the game's item renderer in screens: there is no item art or texture atlas, so an
// item is drawn as the first letter of its name in a 16 by 16 cell, dark while its lighting is off.
package app.core.client.render.item;

import client.game.item.ItemStack;
import game.core.client.GameClient;

public class ItemRenderer {
    private boolean lighting = true;

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack != null && stack.getItem() != null) {
            String name = stack.getDisplayName();
            GameClient.getInstance().fontRenderer.drawString(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(), x + 5, y + 4, lighting ? -1 : 0xFF404040);
        }
    }

    /** renderItem's other name. */
    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
        renderItem(stack, x, y);
    }

    public void setLighting(boolean lighting) {
        this.lighting = lighting;
    }
}
