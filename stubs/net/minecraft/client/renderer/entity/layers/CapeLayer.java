// Stand-in for the game's cape layer: a player with a cape texture wears it hanging behind the body.
package net.minecraft.client.renderer.entity.layers;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.client.render.GlStateManager;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.player.Player;

public class CapeLayer implements LayerRenderer<Player> {
    private final LivingRenderer<?> renderer;
    private final ModelPart cape;

    public CapeLayer(LivingRenderer<?> renderer) {
        this.renderer = renderer;
        ModelBase model = new ModelBase() { };
        cape = new ModelPart(model, 0, 0).setTextureSize(64, 32).addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1);
    }

    @Override
    public void render(Player player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // There is no swing with the player's movement and no check of the cape skin setting,
        // unlike the game's layer; only the texture and invisibility decide.
        if (player.getLocationCape() == null || player.isInvisible()) {
            return;
        }
        renderer.bindTexture(player.getLocationCape());
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, 0.0F, 0.125F);
        // Hangs out behind, further while sneaking.
        GlStateManager.rotate(player.isSneaking() ? 25.0F : 6.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        cape.render(scale);
        GlStateManager.popMatrix();
    }
}
