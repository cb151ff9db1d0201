// Stand-in for the game's base of a container screen: the window (xSize by ySize, centred) over a
// container's slots. Each frame it draws the background, the slots' stacks (their counts: the
// stand-in has no item renderer) and the foreground; a click on a slot clicks the container there
// (with shift held: a shift-click); Escape or the inventory key closes it, and the container gets
// back the stack that the pointer holds.
package mod.game.client.gui.container;

import client.game.item.ItemStack;
import game.core.client.GameClient;
import game.core.client.gui.Gui;
import game.core.client.gui.Screen;
import game.core.client.render.GlState;
import game.core.inventory.Container;
import game.core.util.ResourceLocation;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import java.io.IOException;

public abstract class BaseContainerScreen extends Screen {
    public final Container container;
    protected int xSize = 176;
    protected int ySize = 166;
    protected int screenWidth, screenHeight;
    /** The window's top left corner on the screen (the inventory moves right while effects show). */
    protected int guiLeft, guiTop;
    /** The player inventory's window art. */
    protected static final ResourceLocation texture = new ResourceLocation("textures/gui/container/inventory.png");
    /** Whether keys also reach the game while it is open (kept: the stand-in hands keys to the screen only). */
    protected boolean allowUserInput;
    /** Whether the screen's own title line is drawn (the chest screen draws its titles itself). */
    protected boolean drawTitle = true;

    protected BaseContainerScreen(Container container) {
        this.container = container;
    }

    protected abstract void drawForeground(int mouseX, int mouseY);

    protected abstract void drawBackground(float partialTicks, int mouseX, int mouseY);

    @Override
    public void initGui() {
        screenWidth = width;
        screenHeight = height;
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    /** With potion effects on the player the window moves right to leave room for their list. */
    protected void updateActiveEffects() {
        guiLeft = GameClient.player.getActivePotionEffects().isEmpty() ? (width - xSize) / 2 : 160 + (width - xSize - 200) / 2;
    }

    private int left() {
        return guiLeft;
    }

    private int top() {
        return guiTop;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground(partialTicks, mouseX, mouseY);
        GL11.glPushMatrix();
        GL11.glTranslatef(left(), top(), 0.0F);
        for (Container.Slot slot : container.inventorySlots) {
            Gui.drawRect(slot.x, slot.y, slot.x + 16, slot.y + 16, 0x608B8B8B);
            ItemStack stack = slot.getStack();
            if (stack != null) {
                fontRenderer.drawString(String.valueOf(stack.stackSize), slot.x + 1, slot.y + 8, 0xFFFFFF);
            }
        }
        drawForeground(mouseX - left(), mouseY - top());
        GL11.glPopMatrix();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Draws the part (u, v, width, height) of the bound 256 by 256 texture at (x, y). */
    protected void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        if (!GlState.active()) {
            return;
        }
        float f = 1.0F / 256.0F;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + height) * f);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f((u + width) * f, (v + height) * f);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f((u + width) * f, v * f);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    protected void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        drawTexturedRect(x, y, u, v, width, height);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        int x = mouseX - left(), y = mouseY - top();
        for (int i = 0; i < container.inventorySlots.size(); i++) {
            Container.Slot slot = container.inventorySlots.get(i);
            if (x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17) {
                boolean shift = Keyboard.isCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
                container.slotClick(i, mouseButton, shift ? 1 : 0, GameClient.player);
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1 || keyCode == Keyboard.KEY_E) {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void onGuiClosed() {
        container.onContainerClosed(GameClient.player);
        GameClient.player.openedInventory = null;
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
