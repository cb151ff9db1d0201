/*
 * Draws a saddle overlay on a saddleable entity, but only while it is saddled. It binds a fixed
 * saddle texture through the parent pig renderer, then renders a SaddleModel that is linked to
 * that renderer's current model.
 */
package game.core.client.render.entity.layers;

public class PigSaddleLayer implements RenderLayer<client.game.entity.passive.SaddleableEntity> {
    private static final game.core.util.ResourceLocation saddleTexture = new game.core.util.ResourceLocation("textures/entity/pig/pig_saddle.png");
    private final game.core.client.render.entity.PigRenderer parentRenderer;
    private final game.core.client.model.SaddleModel saddleModel = new game.core.client.model.SaddleModel(0.5F);

    public PigSaddleLayer(game.core.client.render.entity.PigRenderer v) {
        super();
        parentRenderer = v;
    }

    @Override
    public void render(client.game.entity.passive.SaddleableEntity entity, 
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        // Unsaddled entities draw nothing.
        if (entity.isSaddled()) {
            parentRenderer.bindTexture(saddleTexture);
            // The link to the parent model is refreshed on every call, before rendering.
            saddleModel.setParentModel(parentRenderer.getModel());
            // partialTicks is not forwarded to the saddle model.
            saddleModel.render(entity, limbSwing, limbSwingAmount,
                    ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
