// Stand-in for the game's enderman held-block layer: the carried block (none while it is air) drawn
// half size in front of the body through the item renderer.
package game.core.client.render.entity.layers;

import game.core.client.GameClient;
import game.core.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.monster.EntityEnderman;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class HeldBlockLayer implements LayerRenderer<EntityEnderman> {
    public HeldBlockLayer(LivingRenderer<EntityEnderman> renderer) {
    }

    @Override
    public void doRenderLayer(EntityEnderman entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        game.core.block.Block block = entity.getHeldBlockState().getBlock();
        if (block != client.game.init.Blocks.AIR) {
            GlState.pushMatrix();
            GlState.translate(0.0F, 0.6875F, -0.75F);
            GlState.scale(0.5F, 0.5F, 0.5F);
            GameClient.getInstance().getItemRenderer().renderItem(entity, new client.game.item.ItemStack(block), ItemCameraTransforms.TransformType.NONE);
            GlState.popMatrix();
        }
    }
}
