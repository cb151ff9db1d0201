/*
 * While the entity's death counter is positive, this draws a growing burst of additive light beams
 * that fade out. Death progress sets both the beam count and a late glow factor, and a fixed-seed
 * random source keeps every beam's direction and size stable. The GL state is set before the loop
 * and set back after it.
 */
package app.game.client.render.entity.layers;

import game.core.client.render.BufferBuilder;
import app.game.client.render.GlState;
import app.game.client.render.LightingHelper;
import game.core.client.render.Tessellator;
import game.core.client.render.VertexFormats;
import game.core.entity.boss.Dragon;

import java.util.Random;
import org.lwjgl.opengl.GL11;

public class SparkleLayer implements RenderLayer<Dragon> {

    @Override
    public void renderLayer(Dragon entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        if (entity.deathTicks > 0) {
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder buffer = tessellator.getBuffer();
            LightingHelper.disableItemLighting();
            // Progress reaches 1 after 200 ticks. Glow stays 0 until progress passes 0.8; for
            // example, progress 0.9 gives glow 0.5.
            float progress = (entity.deathTicks + ageInTicks) / 200.0F;
            float glow = 0.0F;
            if (progress > 0.8F) glow = (progress - 0.8F) / 0.2F;

            // fixed seed keeps the beams in the same place every frame
            Random rand = new Random(432L);
            GlState.disableTexture2D();
            GlState.shadeModel(GL11.GL_SMOOTH);
            GlState.enableBlend();
            // Additive blending with depth writes off lets overlapping beams brighten one another
            // instead of hiding each other.
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GlState.disableAlpha();
            GlState.enableCull();
            GlState.depthMask(false);
            GlState.pushMatrix();

            GlState.translate(0, -1, -2);

            // The beam count is (p + p²) / 2 × 60; for example, p 0.5 gives 22.5, so beams 0 to 22
            // are drawn. Rotations accumulate because there is no per-beam push, and each beam
            // uses eight random floats, so earlier beams keep their place as new ones are added.
            for (int i = 0; i < ((progress + progress * progress) / 2.0F * 60.0F); i++) {
                GlState.rotate(rand.nextFloat() * 360, 1, 0, 0);
                GlState.rotate(rand.nextFloat() * 360, 0, 1, 0);
                GlState.rotate(rand.nextFloat() * 360, 0, 0, 1);

                GlState.rotate(rand.nextFloat() * 360, 1, 0, 0);
                GlState.rotate(rand.nextFloat() * 360, 0, 1, 0);

                GlState.rotate(rand.nextFloat() * 360 + progress * 90.0F, 0, 0, 1);

                float height = rand.nextFloat() * 20 + 5 + glow * 10;
                float radius = rand.nextFloat() * 2 + 1 + glow * 2;

                buffer.begin(GL11.GL_TRIANGLE_FAN, VertexFormats.POSITION_COLOR);
                buffer.pos(0, 0, 0).color(255, 255, 255, (int)(255 * (1 - glow))).endVertex();
                // Because 0.866 is cos 30°, the three tips sit 120° apart at the given radius.
                // Repeating the first tip closes the fan into three faces that run from a fading
                // white centre to transparent tips.
                buffer.pos(-0.866 * radius, height, -0.5f * radius).color(255, 0, 255, 0).endVertex();
                buffer.pos(0.866 * radius, height, -0.5f * radius).color(255, 0, 255, 0).endVertex();
                buffer.pos(0, height, 1.0f * radius).color(255, 0, 255, 0).endVertex();
                buffer.pos(-0.866 * radius, height, -0.5f * radius).color(255, 0, 255, 0).endVertex();
                tessellator.draw();
            }

            GlState.popMatrix();
            GlState.depthMask(true);
            GlState.disableCull();
            GlState.disableBlend();
            GlState.shadeModel(GL11.GL_FLAT);

            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.enableTexture2D();
            GlState.enableAlpha();
            LightingHelper.enableItemLighting();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
