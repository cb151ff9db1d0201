// Stand-in for the game's living-entity renderer: draws the entity's model, turned to its body's
// yaw, upside-down as models are built, scaled by the subclass, with its texture bound, then each
// of its layers over it.
package game.core.client.render.entity;

import game.client.render.model.ModelBase;
import game.core.client.render.GlStateManager;
import game.core.client.render.OpenGlHelper;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.LivingEntity;
import game.core.util.BlockPos;
import game.core.util.MathHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingRenderer<T extends LivingEntity> extends Render<T> {
    protected ModelBase mainModel;
    protected final List<LayerRenderer<? super T>> layerRenderers = new ArrayList<>();

    public LivingRenderer(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
        this.shadowSize = shadowSize;
    }

    public boolean addLayer(LayerRenderer<? super T> layer) {
        return layerRenderers.add(layer);
    }

    public ModelBase getMainModel() {
        return mainModel;
    }

    /** Moves to where a held item sits in the model; the base moves nothing. */
    public void transformModel() {
    }

    /** Scales the model before it is drawn; the base leaves it at its size. */
    protected void scaleEntity(T entity, float partialTicks) {
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Lit by the light at the block the entity stands in: block light and sky light, 16 a level.
        int light = renderManager.world.getCombinedLight(new BlockPos(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ)), 0);
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexture, (float) (light % 65536), (float) (light / 65536));
        GlStateManager.pushMatrix();
        GlStateManager.translate(x, y, z);
        GlStateManager.rotate(180.0F - entity.renderYawOffset, 0.0F, 1.0F, 0.0F);
        GlStateManager.enableRescaleNormal();
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        scaleEntity(entity, partialTicks);
        GlStateManager.translate(0.0F, -1.5078125F, 0.0F);
        double dx = entity.posX - entity.prevX, dz = entity.posZ - entity.prevZ;
        float limbSwingAmount = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        float limbSwing = (float) (entity.posX + entity.posZ) * 3.0F;
        float headYaw = entity.rotationYawHead - entity.renderYawOffset;
        float scale = 0.0625F;
        if (bindEntityTexture(entity)) {
            mainModel.render(entity, limbSwing, limbSwingAmount, 0.0F, headYaw, entity.rotationPitch, scale);
        }
        for (LayerRenderer<? super T> layer : layerRenderers) {
            layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, 0.0F, headYaw, entity.rotationPitch, scale);
        }
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}
