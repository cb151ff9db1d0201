/*
 * Provides the survival inventory screen: it draws the player's inventory container with a
 * crafting label, a player model that turns to follow the mouse, and two buttons that open the
 * achievements and statistics screens. The screen replaces itself with the creative inventory
 * screen whenever the player controller reports creative mode, both on init and on every update
 * tick. drawScreen records the mouse position that drawBackground uses to aim the model. The
 * static drawPlayerModel helper is also called by the horse inventory screen.
 */
package game.core.client.gui.inventory;

import java.io.IOException;

public class CraftingGui extends mod.game.client.gui.container.BaseContainerScreen
{
	/**
	 * Last mouse position seen by drawScreen, read by drawBackground to aim the player model.
	 */
	private float mouseX;
	private float mouseY;

	public CraftingGui(final game.core.entity.player.InventoryPlayer playerInventory)
	{
		super(playerInventory.inventoryContainer);
		this.allowUserInput = true;
	}

	@Override
	public void updateScreen()
	{
		// Checked every tick as well as in initGui, so a switch to creative mode while this screen
		// is open swaps it out.
		if (game.core.client.Minecraft.playerController.isInCreativeMode())
		{
			this.mc.displayGuiScreen(new CreativeInventoryGui(game.core.client.Minecraft.player));
		}

		// Runs even when the creative screen was just requested above.
		this.updateActiveEffects();
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public void initGui()
	{
		// Cleared first so re-initialising, such as after a resize, does not leave duplicate
		// buttons.
		this.buttonList.clear();

		if (game.core.client.Minecraft.playerController.isInCreativeMode())
		{
			this.mc.displayGuiScreen(new CreativeInventoryGui(game.core.client.Minecraft.player));
		}
		else
		{
			super.initGui();
			// Both buttons sit 4 pixels below the panel and are 86 wide; the second starts at
			// guiLeft + 90, leaving a 4-pixel gap. Their ids 0 and 1 are matched in
			// actionPerformed.
			this.buttonList.add(new game.core.client.gui.Button(0, this.guiLeft, this.guiTop + this.ySize + 4, 86, 20, game.engine.client.resources.I18n.format("gui.achievements", new Object[0])));
			this.buttonList.add(new game.core.client.gui.Button(1, this.guiLeft + 90, this.guiTop + this.ySize + 4, 86, 20, game.engine.client.resources.I18n.format("gui.stats", new Object[0])));
		}
	}

	/**
	 * Draw the foreground layer for the GuiContainer (everything in front of the items)
	 */
	@Override
	protected void drawForeground(final int mouseX, final int mouseY)
	{
		this.fontRenderer.drawString(game.engine.client.resources.I18n.format("container.crafting", new Object[0]), 86, 16, 4210752);
	}

	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
	{
		super.drawScreen(mouseX, mouseY, partialTicks);
		// Stored after the superclass call, so any read of these fields during that call sees the
		// previous frame's position.
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	@Override
	protected void drawBackground(final float partialTicks, final int mouseX, final int mouseY)
	{
		game.core.client.render.GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.getTextureManager().bindTexture(texture);
		int j = this.guiLeft;
		int k = this.guiTop;
		this.drawTexturedModalRect(j, k, 0, 0, this.xSize, this.ySize);
		// The model's feet are anchored at (left + 51, top + 75). The mouse offsets are measured
		// from that point horizontally and from 50 pixels above it vertically, roughly the head,
		// so a cursor at the head gives zero pitch.
		drawPlayerModel(j + 51, k + 75, 30, j + 51 - this.mouseX, k + 75 - 50 - this.mouseY, game.core.client.Minecraft.player);
	}

	/**
	 * Renders the entity turned towards the given mouse offsets, then restores its rotations.
	 */
	public static void drawPlayerModel(final int x, final int y, final int scale, final float mouseX, final float mouseY, final game.core.entity.LivingEntity entity)
	{
		game.core.client.render.GlStateManager.enableColorMaterial();
		game.core.client.render.GlStateManager.pushMatrix();
		game.core.client.render.GlStateManager.translate(x, y, 50.0F);
		// The negative x scale mirrors the model horizontally; together with the 180-degree z
		// rotation this turns the world-space model upright and facing the viewer.
		game.core.client.render.GlStateManager.scale((-scale), scale, scale);
		game.core.client.render.GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
		// The entity's real rotations are saved here and restored after rendering, so drawing the
		// preview does not change how the entity faces in the world.
		final float savedBodyYaw = entity.renderYawOffset;
		final float savedYaw = entity.rotationYaw;
		final float savedPitch = entity.rotationPitch;
		final float savedPrevHeadYaw = entity.prevRotationYawHead;
		final float savedHeadYaw = entity.rotationYawHead;
		// Lighting is enabled while rotated 135 degrees and the rotation is then undone, so the
		// light direction ends up offset from the model rather than fixed to it.
		game.core.client.render.GlStateManager.rotate(135.0F, 0.0F, 1.0F, 0.0F);
		game.core.client.render.RenderHelper.enableStandardItemLighting();
		game.core.client.render.GlStateManager.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
		game.core.client.render.GlStateManager.rotate(-(float) Math.atan(mouseY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
		// atan bounds every angle no matter how far the mouse is. For example, a horizontal offset
		// of 40 gives atan(1) ≈ 0.785, so the body yaw is about 15.7 and the head yaw about 31.4.
		// The limits are roughly 31.4 and 62.8.
		entity.renderYawOffset = (float) Math.atan(mouseX / 40.0F) * 20.0F;
		entity.rotationYaw = (float) Math.atan(mouseX / 40.0F) * 40.0F;
		entity.rotationPitch = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
		entity.rotationYawHead = entity.rotationYaw;
		entity.prevRotationYawHead = entity.rotationYaw;
		game.core.client.render.GlStateManager.translate(0.0F, 0.0F, 0.0F);
		final game.core.client.render.entity.RenderManager renderer = game.core.client.Minecraft.getMinecraft().getRenderView();
		renderer.setViewYaw(180.0F);
		// The shadow is turned off only for this draw and turned back on right after it.
		renderer.setRenderShadow(false);
		renderer.renderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		renderer.setRenderShadow(true);
		entity.renderYawOffset = savedBodyYaw;
		entity.rotationYaw = savedYaw;
		entity.rotationPitch = savedPitch;
		entity.prevRotationYawHead = savedPrevHeadYaw;
		entity.rotationYawHead = savedHeadYaw;
		game.core.client.render.GlStateManager.popMatrix();
		game.core.client.render.RenderHelper.disableStandardItemLighting();
		game.core.client.render.GlStateManager.disableRescaleNormal();
		// Texturing is disabled on the lightmap unit, and the active unit is then returned to the
		// default one so later GUI drawing uses it.
		game.core.client.render.GlStateManager.setActiveTexture(game.core.client.render.OpenGlHelper.lightmapTexUnit);
		game.core.client.render.GlStateManager.disableTexture2D();
		game.core.client.render.GlStateManager.setActiveTexture(game.core.client.render.OpenGlHelper.defaultTexUnit);
	}

	@Override
	protected void actionPerformed(final game.core.client.gui.Button button) throws IOException
	{
		// The ids match the buttons created in initGui. Each screen receives this one as its
		// parent.
		if (button.id == 0)
		{
			this.mc.displayGuiScreen(new app.game.client.gui.achievement.AchievementScreen(this, game.core.client.Minecraft.player.getStatistics()));
		}

		if (button.id == 1)
		{
			this.mc.displayGuiScreen(new game.core.client.gui.stats.StatsGui(this, game.core.client.Minecraft.player.getStatistics()));
		}
	}
}
