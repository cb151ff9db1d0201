// Stand-in for the game's dragon eyes layer: the model again with the glowing eyes texture, added on at full light.
package core.game.client.render.entity.layer;

import game.core.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.boss.Dragon;
import game.core.util.ResourceLocation;

public class DragonEyesLayer implements LayerRenderer<Dragon> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/enderdragon/dragon_eyes.png");
    private final LivingRenderer<Dragon> renderer;

    public DragonEyesLayer(LivingRenderer<Dragon> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(Dragon dragon, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderer.bindTexture(TEXTURE);
        GlState.enableBlend();
        GlState.disableAlpha();
        GlState.blendFunc(1, 1);
        GlState.disableLighting();
        // Unlike the game's layer, no equal depth test or full-brightness lightmap is set here;
        // only lighting is turned off.
        renderer.getMainModel().render(dragon, limbSwing, limbSwingAmount, partialTicks, netHeadYaw, headPitch, scale);
        GlState.enableLighting();
        GlState.disableBlend();
        GlState.enableAlpha();
    }
}
