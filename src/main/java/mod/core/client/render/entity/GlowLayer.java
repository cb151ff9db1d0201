/*
 * Draws primed TNT from the client's shadow buffer with the block atlas, raised half a unit. It
 * swells near the end of the fuse and, in alternating five-tick windows, adds a white blended
 * overlay whose alpha grows as the fuse runs down, then calls the base render.
 */
package mod.core.client.render.entity;

import game.core.client.GameClient;
import game.core.client.render.GlState;
import mod.core.client.render.ShadowBuffer;
import mod.core.client.render.textures.TextureAtlas;
import mod.core.content.TextureType;
import mod.core.util.MyMathUtil;
import core.game.util.ResourcePath;
import game.core.entity.misc.PrimedTnt;
import org.lwjgl.opengl.GL11;

public class GlowLayer extends MyRenderLayer<PrimedTnt> {

    public GlowLayer(RenderContext context) {
        super(context);
        shadowSize = 0.5f;
    }

    @Override
    public void render(PrimedTnt entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ShadowBuffer buffer = GameClient
                .getInstance()
                .getShadowBuffer();
        GlState.pushMatrix();
        GlState.translate((float)x,(float) y + 0.5f,(float) z);

        // swell during the last ticks of the fuse
        if(entity.fuse - partialTicks + 1 < 10){
            // Example: fuse 5 and partialTicks 0 give 6, so f = 0.4, and its fourth power is
            // 0.0256, a scale of about 1.008.
            float f = 1f - (entity.fuse - partialTicks + 1) / 10;
            f = MyMathUtil.clamp(f, 0, 1f);
            f *= f;
            f *= f;
            f = 1f + 0.3f * f;
            GlState.scale(f, f, f);
        }

        // Example: fuse 80 gives (1 - 81/100) * 0.8, about 0.15 overlay alpha.
        float lifeTimePercent2 = (1f - (entity.fuse - partialTicks + 1) / 100) * 0.8f;

        bindTexture(entity);

        GlState.translate(-0.5f, -0.5f, 0.5f);
        buffer.draw(TextureType.MAIN.getState(), entity.getBrightness(partialTicks));
        GlState.translate(0f, 0f, 1f);
        // flash a white overlay every other 5 ticks
        if ((entity.fuse / 5) % 2 == 0){
            GlState.disableTexture();
            GlState.disableLighting();
            GlState.enableBlend();
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
            GlState.color(1,1,1, lifeTimePercent2);
            // The negative offset lets the overlay pass the depth test over the same geometry just
            // drawn.
            GlState.polygonOffset(-3.0f,-3.0f );
            GlState.enablePolygonOffset();
            buffer.draw(TextureType.MAIN.getState(), 1);
            GlState.polygonOffset(0,0);
            GlState.disablePolygonOffset();
            GlState.color(1,1,1,1);
            GlState.disableBlend();
            GlState.enableLighting();
            GlState.enableTexture();
        }
        GlState.popMatrix();

        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourcePath getTexture(PrimedTnt entity) {
        return  TextureAtlas.BLOCKS;
    }
}
