// Stand-in for the game's living-entity renderer: draws the entity's model, turned to its body's
// yaw (and over on its side as it dies), upside-down as models are built, scaled by the subclass,
// posed from the entity's walk, age and look, with its texture bound, then each of its layers over
// it. The hook names that renderers override under other names are kept too.
package game.core.client.render.entity;

import game.client.render.model.ModelBase;
import game.core.client.render.GlStateManager;
import game.core.client.render.OpenGlHelper;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import game.core.util.ResourceLocation;
import game.core.util.BlockPos;
import game.core.util.MathHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingRenderer<T extends LivingEntity> extends Render<T> implements game.engine.client.render.entity.LayerRenderer<T> {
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

    protected void preRenderCallback(T entity, float partialTicks) {
    }

    public void applyItemTransform() {
        transformModel();
    }

    public ModelBase getModel() {
        return mainModel;
    }

    /** The ticks the entity has lived, to the frame: what the models animate by. */
    protected float getAnimationProgress(T entity, float partialTicks) {
        return entity.getAge() + partialTicks;
    }

    protected float getDeathMaxRotation(T entity) {
        return 90.0F;
    }

    /** Turns to the body's yaw; a dying entity falls over onto its side within a second. */
    protected void applyRotations(T entity, float ageInTicks, float yaw, float partialTicks) {
        GlStateManager.rotate(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        if (entity.deathTime > 0) {
            float fall = Math.min(1.0F, (float) Math.sqrt((entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F));
            GlStateManager.rotate(fall * getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
    }

    /** applyRotations' other name. */
    protected void rotateCorpse(T entity, float ageInTicks, float yaw, float partialTicks) {
        applyRotations(entity, ageInTicks, yaw, partialTicks);
    }

    /** Draws the model with the entity's texture. */
    protected void renderModel(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        if (bindEntityTexture(entity)) {
            mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
        }
    }

    /** Moves to where the entity is drawn. */
    protected void renderLivingAt(T entity, double x, double y, double z) {
        GlStateManager.translate(x, y, z);
    }

    /** Moves a held item that is drawn full 3D; the base moves nothing. */
    public void transformHeldFull3DItemLayer() {
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Lit by the light at the block the entity stands in: block light and sky light, 16 a level (or its own
        // dynamic light, where brighter).
        int light = lights.LightPropagation.getCombinedLightOf(entity, renderManager.world.getCombinedLight(new BlockPos(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY), MathHelper.floor(entity.posZ)), 0));
        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexture, (float) (light % 65536), (float) (light / 65536));
        mainModel.isChild = entity instanceof Mob && ((Mob) entity).isChild();
        GlStateManager.pushMatrix();
        renderLivingAt(entity, x, y, z);
        float ageInTicks = getAnimationProgress(entity, partialTicks);
        rotateCorpse(entity, ageInTicks, entity.renderYawOffset, partialTicks);
        GlStateManager.enableRescaleNormal();
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        scaleEntity(entity, partialTicks);
        preRenderCallback(entity, partialTicks);
        GlStateManager.translate(0.0F, -1.5078125F, 0.0F);
        float limbSwingAmount = Math.min(1.0F, entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks);
        float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
        float headYaw = entity.rotationYawHead - entity.renderYawOffset;
        float scale = 0.0625F;
        mainModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
        renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, entity.rotationPitch, scale);
        // A model's passes may leave another depth test (the dying dragon's GL_EQUAL): layers draw with the usual one.
        GlStateManager.depthFunc(515);
        for (LayerRenderer<? super T> layer : layerRenderers) {
            layer.doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, headYaw, entity.rotationPitch, scale);
        }
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}
