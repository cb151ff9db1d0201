// Stand-in for the game's arrow renderer: the arrow as a half-block shaft along its yaw and pitch (untextured).
package game.core.client.render.entity;

import __i.__s.__z.__ms.EntityArrow;
import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

public class ArrowRenderer extends Render<EntityArrow> {
    /** The arrows drawn since the game started. */
    public int drawn;

    public ArrowRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void render(EntityArrow arrow, double x, double y, double z, float entityYaw, float partialTicks) {
        drawn++;
        if (!GlState.active()) {
            return;
        }
        GlState.pushMatrix();
        GlState.translate(x, y, z);
        GlState.rotate(arrow.prevRotationYaw + (arrow.rotationYaw - arrow.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(arrow.prevRotationPitch + (arrow.rotationPitch - arrow.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        GlState.disableTexture2D();
        GL11.glColor4f(0.45F, 0.3F, 0.15F, 1.0F);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex3f(-0.5F, 0.0F, 0.0F);
        GL11.glVertex3f(0.0F, 0.0F, 0.0F);
        GL11.glEnd();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.enableTexture2D();
        GlState.popMatrix();
    }
}
