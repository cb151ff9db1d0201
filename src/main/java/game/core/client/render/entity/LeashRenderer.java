/*
 * Draws a falling block entity as its block state's baked model at the entity's position, then
 * runs the base renderer. Quads are built in the shared tessellator buffer, offset to the entity
 * origin and drawn inside a pushed matrix with lighting off.
 */
package game.core.client.render.entity;

import game.core.util.ResourceLocation;

public class LeashRenderer extends MobRendererBase<game.core.entity.misc.FallingBlockEntity> {

    public LeashRenderer(RenderContext context) {
        super(context);
        shadowSize = 0.5F;
    }

    @Override
    public void render(game.core.entity.misc.FallingBlockEntity entity, double x, double y, double z, float yaw, float partialTicks) {
    	// Draws the entity's block state through the block model renderer
    	if (entity.getBlockState() != null) {
            bindTexture(game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE);
            game.core.block.state.BlockState holder = entity.getBlockState();
            game.core.block.Block holderPos = holder.getBlock();
            game.core.util.BlockPos offset = new game.core.util.BlockPos(entity);
            game.core.world.World leashedEntity = entity.getWorld();
            // Drawing happens only when the entity's state differs from the world's state at its
            // block position and the block's render type is 3. Otherwise nothing is drawn, not
            // even the base render.
            if (holder != leashedEntity.getBlockState(offset) && holderPos.getRenderType() != -1 && holderPos.getRenderType() == 3) {
                game.core.client.render.RenderStateManager.pushMatrix();
                game.core.client.render.RenderStateManager.translate((float) x, (float) y, (float) z);
                game.core.client.render.RenderStateManager.disableLighting();
                game.core.client.render.Tessellator tess = game.core.client.render.Tessellator.getInstance();
                game.core.client.render.VertexBuffer buffer = tess.getBuffer();
                buffer.begin(7, game.core.client.render.vertex.VertexFormats.BLOCK);
                int offX = offset.getX();
                int offY = offset.getY();
                int offZ = offset.getZ();
                // The model renderer emits vertices at world coordinates, so this offset recenters
                // them. For example, a block at (10, 64, -3) gives (-10.5, -64, 2.5), which maps x
                // 10..11 to -0.5..0.5.
                buffer.setTranslation(-offX - 0.5f, -offY, -offZ - 0.5f);
                game.core.client.render.BlockRendererDispatcher dispatcher = game.core.client.GameClient.getInstance().getBlockRendererDispatcher();
                game.core.client.resources.model.BakedModel state = dispatcher.getModel(holder, leashedEntity, null);
                dispatcher.getModelRenderer().renderModel(leashedEntity, state, holder, offset, buffer, false);
                // Reset before the draw so later users of the shared buffer are not shifted.
                buffer.setTranslation(0.0, 0.0, 0.0);
                tess.draw();
                game.core.client.render.RenderStateManager.enableLighting();
                game.core.client.render.RenderStateManager.popMatrix();
                super.render(entity, x, y, z, yaw, partialTicks);
            }
        }
    }

    @Override
    protected ResourceLocation getTexture(game.core.entity.misc.FallingBlockEntity entity) {
        return game.core.client.render.texture.TextureAtlas.BLOCKS_TEXTURE;
    }

}
