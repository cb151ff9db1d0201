// Stand-in for the game's base entity renderer: it belongs to the render manager, binds the
// entity's texture and draws the entity at a position relative to the camera (the base draws
// nothing of its own: no shadows in the stand-in), then the name label of another player or a named entity.
package game.core.client.render.entity;

import game.core.entity.Entity;
import game.core.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager renderManager;
    protected float shadowSize;
    /** How dark the shadow is (no shadows are drawn in the stand-in). */
    protected float shadowOpaque = 1.0F;

    protected Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render(entity, x, y, z, entityYaw, partialTicks);
        if (entity != renderManager.livingPlayer && (entity instanceof game.core.entity.player.Player || entity.hasCustomName())) {
            String label = entity.hasCustomName() ? entity.getCustomNameTag() : entity.getDisplayName().getFormattedText();
            renderOffsetLivingLabel(entity, x, y, z, label, 0.02666667F, x * x + y * y + z * z);
        }
    }

    /** doRender's other name: what a renderer draws of its own (the base nothing). */
    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    public game.core.client.gui.FontRenderer getFontRenderer() {
        return game.core.client.GameClient.getInstance().fontRenderer;
    }

    /** Draws a label over the entity (its name; a player renderer adds its score line below it). */
    protected void renderOffsetLivingLabel(T entity, double x, double y, double z, String label, float scale, double distanceSq) {
        renderLivingLabel(entity, label, x, y, z, 64);
    }

    /** Draws the text facing the camera over the entity's head when it is within maxDistance of the camera. */
    protected void renderLivingLabel(T entity, String label, double x, double y, double z, int maxDistance) {
        if (x * x + y * y + z * z > (double) maxDistance * maxDistance) {
            return;
        }
        game.core.client.gui.FontRenderer font = getFontRenderer();
        float scale = 0.016666668F * 1.6F;
        game.core.client.render.GlStateManager.pushMatrix();
        game.core.client.render.GlStateManager.translate((float) x, (float) y + entity.height + 0.5F, (float) z);
        game.core.client.render.GlStateManager.rotate(-renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        game.core.client.render.GlStateManager.scale(-scale, -scale, scale);
        font.drawString(label, -font.getStringWidth(label) / 2.0F, 0.0F, 0xFFFFFFFF);
        game.core.client.render.GlStateManager.popMatrix();
    }

    protected ResourceLocation getEntityTexture(T entity) {
        return getTexture(entity);
    }

    /** getEntityTexture's other name. */
    protected ResourceLocation getTexture(T entity) {
        return null;
    }

    public void bindTexture(ResourceLocation location) {
        renderManager.textureManager.bindTexture(location);
    }

    /** Binds the entity's texture; false when it has none. */
    protected boolean bindEntityTexture(T entity) {
        ResourceLocation location = getEntityTexture(entity);
        if (location == null) {
            return false;
        }
        renderManager.textureManager.bindTexture(location);
        return true;
    }
}
