// Stand-in for the game's sheep wool layer: the woolly overlay model, in the sheep model's pose,
// drawn over the sheep with the fur texture.
package game.core.client.render.entity.layer;

import game.client.render.model.RollingHeadModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.util.ResourceLocation;

public class SheepWoolLayer implements LayerRenderer<__i.__s.__z.__mi.Sheep> {
    private static final ResourceLocation FUR = new ResourceLocation("textures/entity/sheep/sheep_fur.png");
    private final LivingRenderer<__i.__s.__z.__mi.Sheep> renderer;
    private final RollingHeadModel wool = new RollingHeadModel();

    public SheepWoolLayer(LivingRenderer<__i.__s.__z.__mi.Sheep> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void doRenderLayer(__i.__s.__z.__mi.Sheep sheep, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderer.bindTexture(FUR);
        wool.setModelAttributes(renderer.getMainModel());
        wool.setLivingAnimations(sheep, limbSwing, limbSwingAmount, partialTicks);
        wool.render(sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
