// Stand-in for the game's dragon death layer: while the dragon dies, rays of light fan out of its body, more and
// longer as its 200 death ticks go on, fading out towards their ends.
package core.game.client.render.entity.layer;

import game.core.client.render.BufferBuilder;
import game.core.client.render.GlState;
import game.core.client.render.Tessellator;
import game.core.client.render.VertexFormats;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.boss.Dragon;

import java.util.Random;

public class DragonDeathLayer implements LayerRenderer<Dragon> {
    /** The rays drawn for the dragon in the last frame (the same seed draws the same rays each frame). */
    public int raysDrawn;

    @Override
    public void doRenderLayer(Dragon dragon, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        raysDrawn = 0;
        if (dragon.deathTicks <= 0) {
            return;
        }
        float progress = (dragon.deathTicks + partialTicks) / 200.0F;
        int rays = (int) ((progress + progress * progress) / 2.0F * 60.0F);
        Random random = new Random(432L);
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        GlState.disableTexture2D();
        GlState.enableBlend();
        GlState.blendFunc(770, 1);
        GlState.disableCull();
        GlState.depthMask(false);
        GlState.pushMatrix();
        GlState.translate(0.0F, -1.0F, -2.0F);
        for (int i = 0; i < rays; ++i) {
            GlState.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
            GlState.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
            GlState.rotate(random.nextFloat() * 360.0F + progress * 90.0F, 0.0F, 0.0F, 1.0F);
            float length = random.nextFloat() * 20.0F + 5.0F + progress * 10.0F;
            float width = random.nextFloat() * 2.0F + 1.0F + progress * 2.0F;
            int alpha = (int) (255.0F * (1.0F - progress));
            buffer.begin(6, VertexFormats.POSITION_COLOR);
            buffer.pos(0.0D, 0.0D, 0.0D).color(255, 255, 255, alpha).endVertex();
            buffer.pos(-0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            buffer.pos(0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            buffer.pos(0.0D, length, width).color(255, 0, 255, 0).endVertex();
            buffer.pos(-0.866D * width, length, -0.5F * width).color(255, 0, 255, 0).endVertex();
            tessellator.draw();
            ++raysDrawn;
        }
        GlState.popMatrix();
        GlState.depthMask(true);
        GlState.enableCull();
        GlState.disableBlend();
        GlState.enableTexture2D();
    }
}
