/*
 * Draws a dropped item stack as a small pile of bobbing, spinning models, or hands the work to
 * mod.core.feature.ItemPhysic when the "ItemPhysic" module is enabled. doRender sets alpha, blend
 * and matrix state, and transformModelCount moves the matrix to the bobbing, rotated spot and
 * returns how many copies getModelCount picks from the stack size. The loop then draws each copy:
 * 3D models at half scale with seeded random jitter, and flat models stepped along z. Afterwards
 * GL state is undone and the texture's blur mipmap setting is restored if it was changed.
 */
package game.core.client.render.entity;

import java.util.Random;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import org.lwjgl.opengl.GL11;

public class ItemPhysicRenderer extends Render<game.core.entity.item.EntityItem> {

	private final ItemStackRenderer renderer;
	private Random random = new Random();

	public ItemPhysicRenderer(
			RenderManager renderManager,
			ItemStackRenderer renderer) {
		super(renderManager);
		this.renderer = renderer;
		shadowSize = 0.15F;
		shadowOpaque = 0.75F;
	}

	/**
	 * Returns 0 when the stack has no item, so the draw loop in doRender draws nothing even though
	 * the matrix is already pushed.
	 */
	private int transformModelCount(
			game.core.entity.item.EntityItem ec,
			double x, double y, double z, float partialTicks,
			net.brironor.client.resources.model.BakedModel ibm) {
		client.game.item.ItemStack item = ec.getStack();
		client.game.item.Item irb;
		if ((irb = item.getItem()) == null)
			return 0;

		boolean is3d = ibm.isGui3d();

		int count = getModelCount(item);
		float renderedOffset = 0.25f;
		float renderedSize = 0.1f;
		// Phase grows by 1 every 10 ticks; for example, age 20, partialTicks 0.5 and hoverStart 0
		// give 2.05.
		float ticksExisted = (ec.getAge() + partialTicks) / 10.0f + ec.hoverStart;
		float bob = game.core.util.MathUtil
				.sin(ticksExisted) * renderedSize + renderedSize;
		float yScale = ibm.getItemCameraTransforms().getTransform(ItemCameraTransforms.TransformType.GROUND).scale.y;
		game.core.client.render.GlState.translate(
				(float) x, (float) y + bob + renderedOffset * yScale, (float) z);

		if (is3d || renderManager.options != null) {
			// The same clock at half speed, turned from radians to degrees, so the item spins half
			// as fast as its bob phase advances.
			float r = ((ec.getAge() + partialTicks) / 20.0f + ec.hoverStart) * (180 / (float) Math.PI);
			game.core.client.render.GlState.rotate(r, 0.0F, 1.0F,
					0.0F);
		}

		if (!is3d) {
			// Pulls flat stacks back by half their total z spread to centre them; count 3 gives
			// -0.046875, matching the per-copy forward step in doRender when ground z-scale is 1.
			float offset = -0.0f * (count - 1) * 0.5F;
			float offsetY = -0.0f * (count - 1) * 0.5F;
			float offsetZ = -0.046875F * (count - 1) * 0.5F;
			game.core.client.render.GlState.translate(offset, offsetY, offsetZ);
		}

		game.core.client.render.GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
		return count;
	}

	private int getModelCount(client.game.item.ItemStack item) {
		// Maps stack size to copies: 1 or less gives 1, 2–16 gives 2, 17–32 gives 3, 33–48 gives
		// 4, and 49 or more gives 5.
		int count = 1;

		if (item.stackSize > 48)
			count = 5;
		else if (item.stackSize > 32)
			count = 4;
		else if (item.stackSize > 16)
			count = 3;
		else if (item.stackSize > 1)
			count = 2;

		return count;
	}

	@Override
	public void doRender(
			game.core.entity.item.EntityItem ec,
			double x, double y, double z, float yaw, float partialT) {
		if (client.core.module.ModuleManager
				.get("ItemPhysic").isEnabled()) {
			mod.core.feature.ItemPhysic.render(ec, x, y, z, yaw,
					partialT);
			// The early return also skips super.doRender, so the delegate handles everything for
			// this entity.
			return;
		}

		client.game.item.ItemStack item = ec.getStack();
		// fixed seed so the jitter of stacked copies stays the same every frame
		random.setSeed(187L);
		boolean hasHighlight = false;
		if (bindEntityTexture(ec)) {
			renderManager.textureManager.getTexture(getEntityTexture(ec)).setBlurMipmap(false, false);
			hasHighlight = true;
		}
		game.core.client.render.GlState.enableRescaleNormal();
		// Fragments with alpha at or below 0.1 are dropped.
		game.core.client.render.GlState.alphaFunc(GL11.GL_GREATER, 0.1F);
		game.core.client.render.GlState.enableBlend();
		game.core.client.render.GlState.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		// Balanced by the pop after the loop; every per-copy transform lives inside this matrix.
		game.core.client.render.GlState.pushMatrix();
		net.brironor.client.resources.model.BakedModel ibm = renderer.getItemModelMesher().getChunkFor(item);

		int count = transformModelCount(ec, x, y, z, partialT, ibm);

		for (int i = 0; i < count; i++) {
			if (ibm.isGui3d()) {
				game.core.client.render.GlState.pushMatrix();

				// The first copy sits exactly in place, and later copies shift by up to ±0.15 on
				// each axis.
				if (i > 0) {
					float stop = 0.15f;
					float stop2 = 0.15F;
					float xx = (random.nextFloat() * 2.0F - 1.0F) * stop;
					float yy = (random.nextFloat() * 2.0F - 1.0F) * stop;
					float zz = (random.nextFloat() * 2.0F - 1.0F) * stop2;
					game.core.client.render.GlState.translate(xx, yy, zz);
				}

				game.core.client.render.GlState.scale(0.5F, 0.5F, 0.5F);

				ibm.getItemCameraTransforms().applyTransform(ItemCameraTransforms.TransformType.GROUND);

				renderer.renderItem(item, ibm);
				game.core.client.render.GlState.popMatrix();
			} else {
				game.core.client.render.GlState.pushMatrix();

				ibm.getItemCameraTransforms().applyTransform(ItemCameraTransforms.TransformType.GROUND);

				renderer.renderItem(item, ibm);

				// Popping before the step lets each z step build up in the outer matrix, so flat
				// copies line up one behind another.
				game.core.client.render.GlState.popMatrix();

				float scaX = ibm.getItemCameraTransforms().ground.scale.x;
				float scaY = ibm.getItemCameraTransforms().ground.scale.y;
				float scaZ = ibm.getItemCameraTransforms().ground.scale.z;

				float offsetX = 0.0F * scaX;
				float offsetY = 0.0F * scaY;
				float offsetZ = 0.046875F * scaZ;

				game.core.client.render.GlState.translate(offsetX, offsetY, offsetZ);
			}
		}

		game.core.client.render.GlState.popMatrix();
		game.core.client.render.GlState.disableRescaleNormal();
		game.core.client.render.GlState.disableBlend();

		bindEntityTexture(ec);

		if (hasHighlight)
			renderManager.textureManager.getTexture(getEntityTexture(ec)).restoreLastBlurMipmap();

		super.doRender(ec, x, y, z, yaw, partialT);
	}

	@Override
	protected game.core.util.ResourceLocation getEntityTexture(
			game.core.entity.item.EntityItem ec) {
		// Every item model here is drawn from the block atlas, so this is the texture bound and
		// restored above.
		return game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE;
	}
}
