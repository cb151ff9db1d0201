/*
 * Shows a pannable, zoomable map of achievements over a tiled background, with a loading message
 * until statistics arrive. initGui asks the server for stats, and the screen stays in loading mode
 * until finishLoading is called; until then drawScreen only shows the loading text, and right
 * click and tick do nothing. Once loaded, drawScreen turns mouse drags and wheel steps into pan
 * and zoom changes and clamps targetPan to the MIN/MAX bounds. tick eases panX/panY toward
 * targetPan and keeps the previous values in prevPan. drawAchievements blends prevPan and pan by
 * partialTicks, then draws tiles, parent links, icons, the frame and a tooltip for the hovered
 * entry.
 */
package app.game.client.gui.achievement;

import game.core.client.gui.Screen;
import app.game.client.gui.Interactive;
import game.core.client.gui.Button;
import game.core.util.MathHelper;
import __i.__s.__t.AchievementTracker;

import java.io.IOException;
import java.util.Random;

import net.minecraft.network.play.client.C16PacketClientStatus;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class AchievementScreen extends Screen implements Interactive {
	/**
	 * Pan limits in map pixels, with one grid cell equal to 24 pixels. For example, a minColumn of
	 * -3 gives MIN_X = -72 - 112 = -184.
	 */
	private static final int MIN_X = __i.__s.__t.Achievements.minColumn * 24 - 112;
	private static final int MIN_Y = __i.__s.__t.Achievements.minRow * 24 - 112;
	private static final int MAX_X = __i.__s.__t.Achievements.maxColumn * 24 - 77;
	private static final int MAX_Y = __i.__s.__t.Achievements.maxRow * 24 - 77;
	private static final game.core.util.ResourceLocation backgroundTexture = new game.core.util.ResourceLocation(
		"textures/gui/achievement/achievement_background.png"
	);
	/**
	 * Screen returned to on right click.
	 */
	protected Screen parentScreen;
	protected int bgWidth = 256;
	protected int bgHeight = 202;
	/**
	 * Mouse position from the last drag frame; the next frame pans by the difference from it.
	 */
	protected int dragX;
	protected int dragY;
	/**
	 * Divisor for the map scale, kept between 1 and 2; a larger value shows more of the map in the
	 * same frame.
	 */
	protected float zoom = 1.0F;
	/**
	 * prevPan holds the pan from the previous tick, pan is the eased position, and targetPan is
	 * where input wants the view to be.
	 */
	protected double prevPanX;
	protected double prevPanY;
	protected double panX;
	protected double panY;
	protected double targetPanX;
	protected double targetPanY;
	/**
	 * 0 while the left button is up, 1 once a drag has started inside the map area.
	 */
	private int dragState;
	private AchievementTracker tracker;
	/**
	 * Stays true until finishLoading is called.
	 */
	private boolean loading = true;

	public AchievementScreen(Screen parent, AchievementTracker tracker1) {
		this.parentScreen = parent;
		this.tracker = tracker1;
		// Centres the first view on OPEN_INVENTORY. 141 / 2 is 70 in integer division, so startX =
		// column * 24 - 82. All three pan values are set equal so the view does not ease on
		// opening.
		int frameWidth = 141;
		int frameHeight = 141;
		double startX = (double)(__i.__s.__t.Achievements.OPEN_INVENTORY.column * 24 - frameWidth / 2 - 12);
		this.targetPanX = startX;
		this.panX = startX;
		this.prevPanX = startX;
		double startY = (double)(__i.__s.__t.Achievements.OPEN_INVENTORY.row * 24 - frameHeight / 2);
		this.targetPanY = startY;
		this.panY = startY;
		this.prevPanY = startY;
	}

	public void initGui() {
		// Requests statistics. The screen leaves loading mode only through finishLoading.
		game.core.client.GameClient.getNetHandler().addToSendQueue(
			new C16PacketClientStatus(
				C16PacketClientStatus.EnumState.REQUEST_STATS
			)
		);
		// Clearing first means a repeated call does not add a second Done button.
		this.buttonList.clear();
		this.buttonList.add(new Button(
			1,
			this.width / 2 + 24,
			this.height / 2 + 74,
			80,
			20,
			game.engine.client.resources.I18n.format("gui.done", new Object[0])
		));
	}

	protected void onMouseEvent(app.game.client.gui.MouseEvent event) throws IOException {
		// Right click goes back to the parent screen, but only once loading is done.
		if (!this.loading && event.button == 1) {
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}

	@Override
	protected void keyTyped(char typedChar, int keyCode) throws IOException {
		// The inventory key closes straight to the game rather than to the parent screen.
		if (keyCode == this.mc.gameSettings.keyBindInventory.getKeyCode()) {
			this.mc.displayGuiScreen(null);
			this.mc.setIngameFocus();
		} else {
			super.keyTyped(typedChar, keyCode);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		if (this.loading) {
			this.drawDefaultBackground();
			this.drawCenteredString(
				this.fontRenderer,
				game.engine.client.resources.I18n.format("multiplayer.downloadingStats", new Object[0]),
				this.width / 2,
				this.height / 2,
				16777215
			);
			// Dot animation: the index advances every 150 ms and wraps at loadingDots length. With
			// 3 entries at 1000 ms, 1000 / 150 = 6 and 6 % 3 = 0.
			this.drawCenteredString(
				this.fontRenderer,
				loadingDots[
					(int)(game.core.client.GameClient.getSystemTime() / 150L % (long)loadingDots.length)
				],
				this.width / 2,
				this.height / 2 + this.fontRenderer.FONT_HEIGHT * 2,
				16777215
			);
		} else {
			if (Mouse.isButtonDown(0)) {
				int originX = (this.width - this.bgWidth) / 2;
				int originY = (this.height - this.bgHeight) / 2;
				int left = originX + 8;
				int top = originY + 17;
				// A drag only starts or continues while the pointer is inside the 224x155 area
				// that begins at the frame origin + (8, 17).
				if ((this.dragState == 0 || this.dragState == 1)
					&& mouseX >= left
					&& mouseX < left + 224
					&& mouseY >= top
					&& mouseY < top + 155) {
					// The first pressed frame only records the position, so the view does not
					// jump.
					if (this.dragState == 0) {
						this.dragState = 1;
					} else {
						// The map moves opposite to the mouse, scaled by zoom so it follows the
						// cursor. A 10 px move right at zoom 2 lowers panX by 20. Setting prev and
						// target to the same value skips easing.
						this.panX -= (double)((float)(mouseX - this.dragX) * this.zoom);
						this.panY -= (double)((float)(mouseY - this.dragY) * this.zoom);
						this.prevPanX = this.panX;
						this.targetPanX = this.panX;
						this.prevPanY = this.panY;
						this.targetPanY = this.panY;
					}

					this.dragX = mouseX;
					this.dragY = mouseY;
				}
			} else {
				this.dragState = 0;
			}

			// getDWheel gives the wheel movement since its last call. Scrolling down raises zoom
			// and shows more of the map.
			int wheel = Mouse.getDWheel();
			float oldZoom = this.zoom;
			if (wheel < 0) {
				this.zoom += 0.25F;
			} else if (wheel > 0) {
				this.zoom -= 0.25F;
			}

			// The clamp allows five levels in steps of 0.25.
			this.zoom = MathHelper.clamp(this.zoom, 1.0F, 2.0F);
			if (this.zoom != oldZoom) {
				float zoomDiffA = oldZoom - this.zoom;
				float oldW = (float)this.bgWidth * oldZoom;
				float oldH = (float)this.bgHeight * oldZoom;
				float newW = (float)this.bgWidth * this.zoom;
				float newH = (float)this.bgHeight * this.zoom;
				// keep the view centred while zooming
				this.panX -= (double)((newW - oldW) * 0.5F);
				this.panY -= (double)((newH - oldH) * 0.5F);
				this.prevPanX = this.panX;
				this.targetPanX = this.panX;
				this.prevPanY = this.panY;
				this.targetPanY = this.panY;
			}

			// Only the target is clamped here. pan may still be outside the limits while it eases,
			// so drawAchievements clamps the drawn value again.
			if (this.targetPanX < (double)MIN_X) {
				this.targetPanX = MIN_X;
			}

			if (this.targetPanY < (double)MIN_Y) {
				this.targetPanY = MIN_Y;
			}

			if (this.targetPanX >= (double)MAX_X) {
				this.targetPanX = MAX_X - 1;
			}

			if (this.targetPanY >= (double)MAX_Y) {
				this.targetPanY = MAX_Y - 1;
			}

			// The title is drawn after the map with lighting and depth off so it stays visible.
			// Both are turned back on afterwards.
			this.drawDefaultBackground();
			this.drawAchievements(mouseX, mouseY, partialTicks);
			game.core.client.render.GlStateManager.disableLighting();
			game.core.client.render.GlStateManager.disableDepthTest();
			this.drawTitle();
			game.core.client.render.GlStateManager.enableLighting();
			game.core.client.render.GlStateManager.enableDepthTest();
		}
	}

	/**
	 * Ends loading mode and turns on input, easing and map drawing. Further calls change nothing.
	 */
	public void finishLoading() {
		if (this.loading) {
			this.loading = false;
		}
	}

	/**
	 * prevPan is saved before moving so drawAchievements can blend between the two ticks.
	 */
	public void tick() {
		if (!this.loading) {
			this.prevPanX = this.panX;
			this.prevPanY = this.panY;
			double dx = this.targetPanX - this.panX;
			double dy = this.targetPanY - this.panY;
			// Each tick covers 85% of the remaining distance and snaps once it is under 2 px
			// (squared distance below 4). From dx = 100 the remainder goes to 15, then 2.25, then
			// 0.34, then it snaps.
			if (dx * dx + dy * dy < 4.0) {
				this.panX += dx;
				this.panY += dy;
			} else {
				this.panX += dx * 0.85;
				this.panY += dy * 0.85;
			}
		}
	}

	protected void drawTitle() {
		// The title sits 15, 5 inside the centred frame.
		int originX = (this.width - this.bgWidth) / 2;
		int originY = (this.height - this.bgHeight) / 2;
		this.fontRenderer.drawString(
			game.engine.client.resources.I18n.format("gui.achievements", new Object[0]),
			originX + 15,
			originY + 5,
			4210752
		);
	}

	protected void drawAchievements(int mouseX, int mouseY, float partialTicks) {
		// The blended pan is floored to whole pixels before clamping.
		int clampX = MathHelper.floor(this.prevPanX + (this.panX - this.prevPanX) * (double)partialTicks);
		int clampY = MathHelper.floor(this.prevPanY + (this.panY - this.prevPanY) * (double)partialTicks);
		if (clampX < MIN_X) {
			clampX = MIN_X;
		}

		if (clampY < MIN_Y) {
			clampY = MIN_Y;
		}

		if (clampX >= MAX_X) {
			clampX = MAX_X - 1;
		}

		if (clampY >= MAX_Y) {
			clampY = MAX_Y - 1;
		}

		int originX = (this.width - this.bgWidth) / 2;
		int originY = (this.height - this.bgHeight) / 2;
		// Drawing starts 8 px further right than the drag area.
		int innerX = originX + 16;
		int innerY = originY + 17;
		this.zLevel = 0.0F;
		game.core.client.render.GlStateManager.depthFunc(GL11.GL_GEQUAL);
		game.core.client.render.GlStateManager.pushMatrix();
		// Moves drawing into the map area, pushed back by 200 in z. The scale of 1 / zoom shrinks
		// the map as zoom grows, and z is scaled to 0.
		game.core.client.render.GlStateManager.translate((float)innerX, (float)innerY, -200.0F);
		game.core.client.render.GlStateManager.scale(1.0F / this.zoom, 1.0F / this.zoom, 0.0F);
		game.core.client.render.GlStateManager.enableTexture2D();
		game.core.client.render.GlStateManager.disableLighting();
		game.core.client.render.GlStateManager.enableRescaleNormal();
		game.core.client.render.GlStateManager.enableColorMaterial();
		// The top-left tile index comes from floor division by 16, and the remainder is the
		// sub-tile offset. For clampX = -184: 104 >> 4 = 6 and 104 % 16 = 8.
		int minCol = clampX + 288 >> 4;
		int minRow = clampY + 288 >> 4;
		int offX = (clampX + 288) % 16;
		int offY = (clampY + 288) % 16;
		int seedA = 4;
		int seedB = 8;
		int seedC = 10;
		int seedD = 22;
		int seedE = 37;
		Random random = new Random();
		float tileW = 16.0F / this.zoom;
		float tileH = 16.0F / this.zoom;

		// background tiles are picked per cell, seeded by the player's user name
		for (int row = 0; (float)row * tileW - (float)offY < 155.0F; row++) {
			float shade = 0.6F - (float)(minRow + row) / 25.0F * 0.3F;
			game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);

			for (int col = 0; (float)col * tileH - (float)offX < 224.0F; col++) {
				// The seed combines the name hash with the absolute cell position, so a cell keeps
				// the same tile while panning and between openings.
				random.setSeed(this.mc.getSession().getUsername().hashCode() + minCol + col + (minRow + row) * 16);
				// For absolute row r the roll falls between r/2 and r + r/2. For r = 10 that is 5
				// to 15, so deeper rows roll higher.
				int roll = random.nextInt(1 + minRow + row) + (minRow + row) / 2;
				app.game.client.render.texture.Sprite sprite = this.getSprite(app.game.registry.Icons.ICON_DEFAULT);
				// A roll above 37, or absolute row 35, uses the fallback. Otherwise exact values
				// 22, 10 and 8 pick their own sprites, the ranges above 4 and above 0 come next,
				// and 0 keeps the default. For example, roll 12 gives ICON_GT_FOUR.
				if (roll <= 37 && minRow + row != 35) {
					if (roll == 22) {
						if (random.nextInt(2) == 0) {
							sprite = this.getSprite(app.game.registry.Icons.ICON_ALT_A);
						} else {
							sprite = this.getSprite(app.game.registry.Icons.ICON_ALT_B);
						}
					} else if (roll == 10) {
						sprite = this.getSprite(app.game.registry.Icons.ICON_TEN);
					} else if (roll == 8) {
						sprite = this.getSprite(app.game.registry.Icons.ICON_EIGHT);
					} else if (roll > 4) {
						sprite = this.getSprite(app.game.registry.Icons.ICON_GT_FOUR);
					} else if (roll > 0) {
						sprite = this.getSprite(app.game.registry.Icons.ICON_GT_ZERO);
					}
				} else {
					app.game.icon.IconType fallback = app.game.registry.Icons.ICON_FALLBACK;
					sprite = this.getSprite(fallback);
				}

				this.mc.getTextureManager().bindTexture(game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE);
				// Tiles are placed on a 16 px grid, shifted back by the sub-tile offset.
				this.drawSprite(col * 16 - offX, row * 16 - offY, sprite, 16, 16);
			}
		}

		game.core.client.render.GlStateManager.enableDepthTest();
		// The frame texture is bound here because the connector arrowheads come from it.
		game.core.client.render.GlStateManager.depthFunc(GL11.GL_LEQUAL);
		this.mc.getTextureManager().bindTexture(backgroundTexture);

		for (int row = 0; row < __i.__s.__t.Achievements.all.size(); row++) {
			__i.__s.__t.Achievement ach = (__i.__s.__t.Achievement)__i.__s.__t.Achievements.all.get(row);
			// Only achievements with a parent get a link. The +11 moves each end to near the
			// centre of a cell.
			if (ach.parent != null) {
				int x1 = ach.column * 24 - clampX + 11;
				int y1 = ach.row * 24 - clampY + 11;
				int x2 = ach.parent.column * 24 - clampX + 11;
				int y2 = ach.parent.row * 24 - clampY + 11;
				boolean taken = this.tracker.hasProgress(ach);
				boolean canTake = this.tracker.isAvailable(ach);
				int status = this.tracker.countLockedAncestors(ach);
				// Links are hidden once more than 4 ancestors are locked. The colour depends first
				// on progress, then on availability.
				if (status <= 4) {
					int color = -16777216;
					if (taken) {
						color = -6250336;
					} else if (canTake) {
						color = -16711936;
					}

					// The link is L-shaped: it runs along the child's row to the parent's column,
					// then along that column to the parent's row.
					this.drawHLine(x1, x2, y1, color);
					this.drawVLine(x2, y1, y2, color);
					// The arrowhead sits at the child end and faces the parent. The horizontal
					// direction decides first; vertical is used only when both share a column.
					if (x1 > x2) {
						this.drawTexturedRect(x1 - 11 - 7, y1 - 5, 114, 234, 7, 11);
					} else if (x1 < x2) {
						this.drawTexturedRect(x1 + 11, y1 - 5, 107, 234, 7, 11);
					} else if (y1 > y2) {
						this.drawTexturedRect(x1 - 5, y1 - 11 - 7, 96, 234, 11, 7);
					} else if (y1 < y2) {
						this.drawTexturedRect(x1 - 5, y1 + 11, 96, 241, 11, 7);
					}
				}
			}
		}

		__i.__s.__t.Achievement hovered = null;
		// Moves the mouse into map coordinates, matching the 1 / zoom scale, for the hover test.
		float relX = (float)(mouseX - innerX) * this.zoom;
		float relY = (float)(mouseY - innerY) * this.zoom;
		game.core.client.render.RenderHelper.enableGuiItemLighting();
		game.core.client.render.GlStateManager.disableLighting();
		game.core.client.render.GlStateManager.enableRescaleNormal();
		game.core.client.render.GlStateManager.enableColorMaterial();

		for (int i = 0; i < __i.__s.__t.Achievements.all.size(); i++) {
			__i.__s.__t.Achievement ach = (__i.__s.__t.Achievement)__i.__s.__t.Achievements.all.get(i);
			int x = ach.column * 24 - clampX;
			int y = ach.row * 24 - clampY;
			// Icons are skipped unless they lie between one cell before the top-left edge and the
			// visible size times zoom.
			if (x >= -24 && y >= -24 && (float)x <= 224.0F * this.zoom && (float)y <= 155.0F * this.zoom) {
				int status = this.tracker.countLockedAncestors(ach);
				// Shade by state: progress 0.75, available 1.0, then 0.3, 0.2 or 0.1 for fewer
				// than 3, exactly 3 or exactly 4 locked ancestors. Above 4 the entry is skipped,
				// so it can't be hovered.
				if (this.tracker.hasProgress(ach)) {
					float shade = 0.75F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
				} else if (this.tracker.isAvailable(ach)) {
					float shade = 1.0F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
				} else if (status < 3) {
					float shade = 0.3F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
				} else if (status == 3) {
					float shade = 0.2F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
				} else {
					if (status != 4) {
						continue;
					}

					float shade = 0.1F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
				}

				this.mc.getTextureManager().bindTexture(backgroundTexture);
				// Special achievements use the frame beside the normal one in the same texture
				// row.
				if (ach.isSpecial()) {
					this.drawTexturedRect(x - 2, y - 2, 26, 202, 26, 26);
				} else {
					this.drawTexturedRect(x - 2, y - 2, 0, 202, 26, 26);
				}

				// Unavailable icons are drawn dark with item lighting off. Lighting is turned back
				// on after the item is drawn.
				if (!this.tracker.isAvailable(ach)) {
					float shade = 0.1F;
					game.core.client.render.GlStateManager.color(shade, shade, shade, 1.0F);
					this.itemRender.setLighting(false);
				}

				game.core.client.render.GlStateManager.enableLighting();
				game.core.client.render.GlStateManager.enableCull();
				this.itemRender.renderItemIntoGUI(ach.icon, x + 3, y + 3);
				game.core.client.render.GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				game.core.client.render.GlStateManager.disableLighting();
				if (!this.tracker.isAvailable(ach)) {
					this.itemRender.setLighting(true);
				}

				game.core.client.render.GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
				// The hover box is 22 px square in map coordinates. When boxes overlap, the later
				// entry in the list wins.
				if (relX >= (float)x && relX <= (float)(x + 22) && relY >= (float)y && relY <= (float)(y + 22)) {
					hovered = ach;
				}
			}
		}

		game.core.client.render.GlStateManager.disableDepthTest();
		game.core.client.render.GlStateManager.enableBlend();
		// Ends the map transform so the frame is drawn in screen coordinates over the map.
		game.core.client.render.GlStateManager.popMatrix();
		game.core.client.render.GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.getTextureManager().bindTexture(backgroundTexture);
		this.drawTexturedRect(originX, originY, 0, 0, this.bgWidth, this.bgHeight);
		this.zLevel = 0.0F;
		game.core.client.render.GlStateManager.depthFunc(GL11.GL_LEQUAL);
		game.core.client.render.GlStateManager.disableDepthTest();
		game.core.client.render.GlStateManager.enableTexture2D();
		// Buttons are drawn after the frame so Done appears on top of it.
		super.drawScreen(mouseX, mouseY, partialTicks);
		if (hovered != null) {
			String name = hovered.getStatName().getFormattedText();
			String desc = hovered.getDescription();
			int tipX = mouseX + 12;
			int tipY = mouseY - 4;
			// Available entries show a description and, with progress, a taken line. Three locked
			// ancestors replace the name with unknown text and show the parent requirement. Fewer
			// than 3 show the real name with the requirement. Four locked ancestors show nothing.
			int status = this.tracker.countLockedAncestors(hovered);
			if (this.tracker.isAvailable(hovered)) {
				// The tooltip is at least 120 px wide, wider for long names. Its height is the
				// wrapped text plus 12 for the name row.
				int width2 = Math.max(this.fontRenderer.getStringWidth(name), 120);
				int height2 = this.fontRenderer.getWordWrappedHeight(desc, width2);
				if (this.tracker.hasProgress(hovered)) {
					// Adds room for the taken line under the description.
					height2 += 12;
				}

				this.drawGradientRect(tipX - 3, tipY - 3, tipX + width2 + 3, tipY + height2 + 3 + 12, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(desc, tipX, tipY + 12, width2, -6250336);
				if (this.tracker.hasProgress(hovered)) {
					this.fontRenderer.drawStringWithShadow(game.engine.client.resources.I18n.format("achievement.taken", new Object[0]), tipX, tipY + height2 + 4, -7302913);
				}
			} else if (status == 3) {
				name = game.engine.client.resources.I18n.format("achievement.unknown", new Object[0]);
				int width2 = Math.max(this.fontRenderer.getStringWidth(name), 120);
				String req = new game.common.util.TranslatedMessage("achievement.requires", new Object[]{hovered.parent.getStatName()}).getFormattedText();
				int height2 = this.fontRenderer.getWordWrappedHeight(req, width2);
				this.drawGradientRect(tipX - 3, tipY - 3, tipX + width2 + 3, tipY + height2 + 12 + 3, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(req, tipX, tipY + 12, width2, -9416624);
			} else if (status < 3) {
				int width2 = Math.max(this.fontRenderer.getStringWidth(name), 120);
				String req = new game.common.util.TranslatedMessage("achievement.requires", new Object[]{hovered.parent.getStatName()}).getFormattedText();
				int height2 = this.fontRenderer.getWordWrappedHeight(req, width2);
				this.drawGradientRect(tipX - 3, tipY - 3, tipX + width2 + 3, tipY + height2 + 12 + 3, -1073741824, -1073741824);
				this.fontRenderer.drawSplitString(req, tipX, tipY + 12, width2, -9416624);
			} else {
				name = null;
			}

			// Name colour depends on availability and on whether the entry is special.
			if (name != null) {
				this.fontRenderer
					.drawStringWithShadow(
						name,
						tipX,
						tipY,
						this.tracker.isAvailable(hovered)
							? (hovered.isSpecial() ? -128 : -1)
							: (hovered.isSpecial() ? -8355776 : -8355712)
					);
			}
		}

		// Turns depth and lighting back on for drawing that follows.
		game.core.client.render.GlStateManager.enableDepthTest();
		game.core.client.render.GlStateManager.enableLighting();
		game.core.client.render.RenderHelper.disableItemLighting();
	}

	private app.game.client.render.texture.Sprite getSprite(app.game.icon.IconType icon) {
		// A new Sprite is built from the icon index on every call.
		return new app.game.client.render.texture.Sprite(icon.getIconIndex());
	}

	public boolean isDataLoaded() {
		return !this.loading;
	}
}
