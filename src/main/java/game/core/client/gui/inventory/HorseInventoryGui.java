/*
 * Shows a horse's inventory alongside the player's. It builds a container from both inventories,
 * the horse and the current player. The background adds a chest-slot panel and an armour slot only
 * when the horse supports them. It also draws the horse through CraftingGui.drawPlayerModel, aimed
 * at the mouse position that drawScreen stores.
 */
package game.core.client.gui.inventory;

public class HorseInventoryGui extends mod.game.client.gui.container.BaseContainerScreen
{
	private static final game.core.util.ResourceLocation HORSE_GUI_TEXTURE = new game.core.util.ResourceLocation("textures/gui/container/horse.png");

	/** The player inventory bound to this GUI. */
	private game.core.inventory.Inventory playerInventory;

	/** The horse inventory bound to this GUI. */
	private game.core.inventory.Inventory horseInventory;

	/** The horse involved in this GUI. */
	private game.base.entity.passive.HorseEntity horse;

	private float mouseX;
	private float mouseY;

	public HorseInventoryGui(final game.core.inventory.Inventory playerInv, final game.core.inventory.Inventory horseInv, final game.base.entity.passive.HorseEntity horse)
	{
		super(new game.core.inventory.Container(playerInv, horseInv, horse, game.core.client.Minecraft.getMinecraft().player));
		this.playerInventory = playerInv;
		this.horseInventory = horseInv;
		this.horse = horse;
		this.allowUserInput = false;
	}

	/**
	 * Draw the foreground layer for the GuiContainer (everything in front of the items)
	 */
	@Override
	protected void drawForeground(final int mouseX, final int mouseY)
	{
		this.fontRenderer.drawString(this.horseInventory.getDisplayName().getUnformattedText(), 8, 6, 4210752);
		this.fontRenderer.drawString(this.playerInventory.getDisplayName().getUnformattedText(), 8, this.ySize - 96 + 2, 4210752);
	}

	/**
	 * Draws the background layer of this container (behind the items).
	 */
	@Override
	protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY)
	{
		game.core.client.render.GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.getTextureManager().bindTexture(HORSE_GUI_TEXTURE);
		// Centred on screen from width and height, rather than read from guiLeft and guiTop.
		final int left = (this.width - this.xSize) / 2;
		final int top = (this.height - this.ySize) / 2;
		this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);

		if (this.horse.hasChest())
		{
			// The overlay panels are copied from the part of the texture below the main panel. The
			// 90×54 chest panel starts at ySize, and the 18×18 armour slot starts 54 pixels below
			// that.
			this.drawTexturedModalRect(left + 79, top + 17, 0, this.ySize, 90, 54);
		}

		if (this.horse.canWearArmor())
		{
			this.drawTexturedModalRect(left + 7, top + 35, 0, this.ySize + 54, 18, 18);
		}

		// The model is drawn at scale 17 with its anchor at top + 60. The vertical mouse offset
		// still uses top + 75 - 50, i.e. top + 25.
		CraftingGui.drawPlayerModel(left + 51, top + 60, 17, left + 51 - this.mouseX, top + 75 - 50 - this.mouseY, this.horse);
	}

	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
	{
		// Stored before the superclass call, so drawing in that call already sees this frame's
		// position.
		this.mouseX = mouseX;
		this.mouseY = mouseY;
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
