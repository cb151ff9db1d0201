/*
 * Draws the entity's held block state as an extra layer, and draws nothing when that block's
 * material is air. The block is moved and shrunk inside a pushed matrix, lit with the entity's
 * packed light, and drawn by the client's block renderer from the block texture atlas.
 */
package app.game.client.render.entity.layers;

import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import app.game.client.render.BlockRenderer;
import app.game.client.render.GlHelper;
import app.game.client.render.GlState;
import game.core.client.render.entity.EndermanRenderer;
import app.game.client.render.texture.TextureAtlas;
import app.game.entity.monster.Enderman;

public class ItemLayer implements RenderLayer<Enderman> {

    private final EndermanRenderer renderer;

    public ItemLayer(EndermanRenderer parent) {
        this.renderer = parent;
    }

    @Override
    public void renderLayer(Enderman entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        BlockState state = entity.getHeldBlockState();
        if (state.getBlock().getMaterial() != Material.AIR) {
            BlockRenderer modelPart = GameClient.getInstance().getBlockRenderer();
            GlState.enableRescaleNormal();
            GlState.pushMatrix();
            // Each translate and rotate acts in the frame left by the one before it, so changing
            // their order moves the block away from its spot.
            GlState.translate(0.0F, 0.6875F, -0.75F);
            GlState.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlState.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            GlState.translate(0.25F, 0.1875F, 0.25F);
            float half = 0.5F;
            // This halves the block and mirrors it on X and Y. Rescale-normal stays on so lighting
            // normals remain unit length under this scale.
            GlState.scale(-half, -half, half);

            // split the packed light value into its two lightmap coordinates
            int light = entity.getBrightnessForRender(ageInTicks);
            // The low 16 bits become U and the high bits become V; for example, 15728880 gives U
            // 240 and V 240.
            int lightU = light % 65536;
            int lightV = light / 65536;
            GlHelper.setLightmapCoords(GlHelper.LIGHTMAP_UNIT, lightU / 1.0F, lightV / 1.0F);

            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderer.bindTexture(TextureAtlas.BLOCKS_LOCATION);

            modelPart.renderBrightness(state, 1.0F);

            // This must pair with the push above, or later layers inherit this transform.
            GlState.popMatrix();
            GlState.disableRescaleNormal();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
