// Stand-in for the game's enderman eyes layer: the model drawn again with the eyes texture, fully
// lit and added over the body.
package game.core.client.render.entity.layers;

import game.core.client.render.GlState;
import game.core.client.render.OpenGlHelper;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.monster.EntityEnderman;
import game.core.util.ResourceLocation;

public class EnderEyesLayer implements LayerRenderer<EntityEnderman> {
    private static final ResourceLocation EYES = new ResourceLocation("textures/entity/enderman/enderman_eyes.png");
    private final LivingRenderer<EntityEnderman> renderer;

    public EnderEyesLayer(LivingRenderer<EntityEnderman> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(EntityEnderman entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderer.bindTexture(EYES);
        GlState.enableBlend();
        GlState.blendFunc(1, 1);
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexture, 240.0F, 240.0F);
        renderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GlState.disableBlend();
    }
}
