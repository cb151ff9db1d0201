// Stand-in for the game's item renderer: picks a stack's model (a cube for a block's item, a flat
// square for the others) and draws it with the block sheet bound; there is no texture atlas in the
// stand-in, so the sheet is a blank placeholder.
package game.core.client.render.entity;

import client.game.item.ItemStack;
import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.common.item.BlockItem;
import game.core.client.GameClient;
import game.core.client.model.baked.BakedModel;
import game.core.client.render.texture.TextureAtlas;
import game.core.client.render.GlState;
import game.core.entity.LivingEntity;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ItemStackRenderer {
    private final ModelBase sheet = new ModelBase() {
    };
    private final ModelPart cube = new ModelPart(sheet, 0, 0).addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
    private final ModelPart square = new ModelPart(sheet, 0, 0).addBox(-8.0F, -8.0F, -0.5F, 16, 16, 1);
    /** The stacks drawn since the game started (each copy counts). */
    public int drawn;

    public ItemStackRenderer getItemModelMesher() {
        return this;
    }

    public BakedModel getItemModel(ItemStack stack) {
        return stack.getItem() instanceof BlockItem ? BakedModel.CUBE : BakedModel.SQUARE;
    }

    public void renderItem(ItemStack stack, BakedModel model) {
        GameClient.getInstance().getTextureManager().bindTexture(TextureAtlas.BLOCKS_TEXTURE);
        (model.isGui3d() ? cube : square).render(0.0625F);
        drawn++;
    }

    /** Draws the stack as it is shown there (held in the hand...). */
    public void renderItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType type) {
        BakedModel model = getItemModel(stack);
        GlState.pushMatrix();
        model.getItemCameraTransforms().applyTransform(type);
        renderItem(stack, model);
        GlState.popMatrix();
    }
}
