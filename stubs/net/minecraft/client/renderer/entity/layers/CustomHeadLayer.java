// Stand-in for the game's head-item layer: a stack worn in the helmet slot that is no armour (a block,
// a head) is drawn on the head part, turned and sized as it is worn.
package net.minecraft.client.renderer.entity.layers;

import client.game.item.ItemStack;
import game.client.render.model.ModelPart;
import game.core.client.GameClient;
import game.core.client.render.GlStateManager;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.player.Player;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class CustomHeadLayer implements LayerRenderer<Player> {
    private final ModelPart head;

    public CustomHeadLayer(ModelPart head) {
        this.head = head;
    }

    @Override
    public void render(Player player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ItemStack stack = player.inventory.armorInventory[3];
        // Any non-armour stack is drawn here; the game's layer draws only blocks and skulls, and
        // lowers the head item while sneaking.
        if (stack == null || stack.getItem() instanceof client.game.item.ItemArmor) {
            return;
        }
        GlStateManager.pushMatrix();
        head.postRender(0.0625F);
        GlStateManager.translate(0.0F, -0.25F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.scale(0.625F, -0.625F, -0.625F);
        GameClient.getInstance().getItemRenderer().renderItem(player, stack, ItemCameraTransforms.TransformType.HEAD);
        GlStateManager.popMatrix();
    }
}
