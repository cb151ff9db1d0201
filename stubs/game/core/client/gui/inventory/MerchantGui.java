// Stand-in for the game's trade screen: the trade window (two payment slots, the result, the player's
// slots) under the merchant's name with the picked trade (what it asks, what it gives), and buttons that
// pick the next or the previous of the merchant's trades for the window. It closes when the window is no
// longer the player's; closing it closes the window.
package game.core.client.gui.inventory;

import __i.__s.__u.PlayerInventoryContainer;
import client.game.entity.Merchant;
import client.game.item.ItemStack;
import client.game.trade.RecipeList;
import client.game.trade.Trade;
import game.core.client.GameClient;
import game.core.client.gui.Button;
import game.core.util.ResourceLocation;

public class MerchantGui extends mod.game.client.gui.container.BaseContainerScreen {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/villager.png");
    private final PlayerInventoryContainer window;
    private final Merchant merchant;
    private int selected;

    public MerchantGui(PlayerInventoryContainer window, Merchant merchant) {
        super(window);
        this.window = window;
        this.merchant = merchant;
    }

    @Override
    public void initGui() {
        super.initGui();
        buttonList.add(new Button(1, guiLeft + 120, guiTop + 24, 12, 19, ">"));
        buttonList.add(new Button(2, guiLeft + 36, guiTop + 24, 12, 19, "<"));
    }

    @Override
    protected void actionPerformed(Button button) {
        RecipeList trades = merchant.getRecipes(GameClient.player);
        if (trades != null) {
            selected = Math.max(0, Math.min(trades.size() - 1, selected + (button.id == 1 ? 1 : -1)));
            window.setCurrentRecipeIndex(selected);
        }
    }

    @Override
    public void updateScreen() {
        if (!window.canUse(GameClient.player)) {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(merchant.getDisplayName().getUnformattedText(), 8, 6, 4210752);
        RecipeList trades = merchant.getRecipes(GameClient.player);
        if (trades != null && selected < trades.size()) {
            Trade trade = trades.get(selected);
            String asks = describe(trade.getBuy()) + (trade.hasBuyB() ? " + " + describe(trade.getBuyB()) : "");
            fontRenderer.drawString(asks + " -> " + describe(trade.getSell()), 8, 16, 4210752);
        }
    }

    private static String describe(ItemStack stack) {
        return stack.stackSize + " " + stack.getDisplayName();
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        mc.getTextureManager().bindTexture(TEXTURE);
        drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        GameClient.player.openedWindow = null;
    }
}
