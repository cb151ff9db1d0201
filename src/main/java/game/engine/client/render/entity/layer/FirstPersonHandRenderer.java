/*
 * Draws three mushroom blocks on an adult, visible MushroomCow: two on its back in the layer's own
 * space and one tied to the head part of the owner's model. All three reuse one BlockRenderer and
 * the block texture atlas that the owner binds. Each block gets its own pushed matrix, so its
 * offsets never leak into the next.
 */
package game.engine.client.render.entity.layer;

import game.core.registry.Blocks;
import game.core.client.Game;
import app.client.render.model.QuadrupedModel;
import app.game.client.render.BlockRenderer;
import game.engine.client.render.GlState;
import game.engine.client.render.entity.MushroomCowRenderer;
import game.core.client.render.texture.TextureAtlas;
import game.core.client.render.entity.layers.RenderLayer;
import game.engine.entity.animal.MushroomCow;
import org.lwjgl.opengl.GL11;

/**
 * 在动物的背部和头部渲染方块模型
 */
public class FirstPersonHandRenderer implements RenderLayer<MushroomCow> {
    /**
     * Supplies texture binding and the main model whose head part positions the third block.
     */
    private final MushroomCowRenderer owner;

    public FirstPersonHandRenderer(MushroomCowRenderer v) {
        this.owner = v;
    }

    @Override
    public void render(MushroomCow entityRenderState, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float tickDelta, float bodyYaw) {
        // 幼体或隐身时不渲染
        if (entityRenderState.isChild() || entityRenderState.isInvisible()) {
            return;
        }

        BlockRenderer entry = Game.getInstance()
                .getBlockRenderer();
        this.owner.bindTexture(TextureAtlas.BLOCKS);
        // The scale(1, -1, 1) below mirrors Y and reverses triangle winding, so culling front
        // faces here hides what would be the back faces.
        GlState.enableCull();
        // 剔除正面
        GlState.cullFace(GL11.GL_FRONT);
        GlState.pushMatrix();
        GlState.scale(1.0f, -1.0f, 1f);

        // 背部第一个方块
        GlState.translate(0.2f, 0.35f, 0.5f);
        GlState.rotate(42, 0f, 1f, 0f);
        GlState.pushMatrix();
        // Shifts the unit block by half a block on each axis before drawing, placing it relative
        // to the anchor chosen above.
        GlState.translate(-0.5f, -0.5f, 0.5f);
        entry.renderBlock(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        GlState.popMatrix();

        // 背部第二个方块
        GlState.pushMatrix();
        GlState.translate(0.1f, 0f, -0.6f);
        GlState.rotate(42, 0f, 1f, 0f);
        GlState.translate(-0.5f, -0.5f, 0.5f);
        entry.renderBlock(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        GlState.popMatrix();
        // This pop matches the push before the Y flip, so the head block starts again from the
        // layer's original matrix.
        GlState.popMatrix();

        // 头部方块，跟随头部模型变换
        GlState.pushMatrix();
        ((QuadrupedModel)(Object) owner.getMainModel()).head.postRender(0.0625f);
        GlState.scale(1.0f, -1.0f, 1f);
        GlState.translate(0f, 0.7f, -0.2f);
        GlState.rotate(12, 0f, 1f, 0f);
        GlState.translate(-0.5f, -0.5f, 0.5f);
        entry.renderBlock(Blocks.MUSHROOM.getDefaultState(), 1.0f);
        GlState.popMatrix();

        // 恢复剔除背面
        GlState.cullFace(GL11.GL_BACK);
        // Face mode goes back to back-face before culling is switched off, so later draws see the
        // default mode.
        GlState.disableCull();
    }
    @Override
    public boolean combinesTextures() {
        return true;
    }

}
