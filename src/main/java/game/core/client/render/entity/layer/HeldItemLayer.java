/*
 * Draws the item a living entity holds, as one layer of a living-entity renderer. When a stack is
 * held, the layer pushes a matrix and shrinks and tilts it for a sneaking entity. It moves to the
 * arm through the model's postRender, then applies one of four placements chosen by item kind. Two
 * shared rotations follow, the item is drawn with the third-person camera transform, and the
 * matrix is popped.
 */
package game.core.client.render.entity.layer;

import game.core.client.GameClient;
import game.core.client.model.BipedModel;
import game.core.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.living.LivingEntity;
import game.core.init.ItemType;
import game.core.item.Item;
import game.core.item.ItemBow;
import game.core.item.ItemStack;
import game.core.util.ItemPredicates;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class HeldItemLayer implements RenderLayer<LivingEntity> {

    /**
     * Supplies the entity whose sneaking state and model place the item, and the resetTransforms
     * call used for flipped items.
     */
    private final LivingRenderer renderer;

    public HeldItemLayer(LivingRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks,
                            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ItemStack stack = entity.getHeldItemStack();

        // With no held stack, nothing is pushed or drawn.
        if (stack != null) {
            GlState.color(1.0F, 1.0F, 1.0F);
            // Paired with the popMatrix below, so none of these transforms leak into later layers.
            GlState.pushMatrix();

            if (renderer.getEntity().isSneaking) {
                GlState.translate(0.0F, 0.625F, 0.0F);
                GlState.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                float size = 0.5F;
                GlState.scale(size, size, size);
            }

            // move to the arm's position before placing the item
            ((BipedModel) renderer.getEntity()).model.postRender(0.0625F);
            GlState.translate(-0.0625F, 0.53125F, 0.21875F);

            Item item = stack.getItem();
            GameClient state = GameClient.current();

            // The bow placement applies only when the render-type checker matches this item's
            // predicate together with whether the stack is in use. Otherwise a bow falls through
            // to the later branches.
            if (item instanceof ItemBow && state.getRenderTypeChecker().matches(ItemPredicates.of(item), stack.isUsing())) {
                GlState.translate(0.0F, 0.0625F, -0.25F);
                GlState.rotate(30.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(-5.0F, 0.0F, 1.0F, 0.0F);
                float size = 0.375F;
                // The negative y scale mirrors the item vertically.
                GlState.scale(size, -size, size);
            } else if (item == ItemType.SPECIAL) {
                GlState.translate(0.0F, 0.125F, -0.125F);
                GlState.rotate(-45.0F, 0.0F, 1.0F, 0.0F);
                float size = 0.625F;
                GlState.scale(size, -size, size);
                GlState.rotate(-100F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(-20F, 0.0F, 1.0F, 0.0F);
            } else if (item.isFlipped()) {
                // Special bows are turned 180 degrees about z before resetTransforms runs.
                if (item.isSpecialBow()) {
                    GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
                    GlState.translate(0.0F, -0.0625F, 0.0F);
                }

                renderer.resetTransforms();
                GlState.translate(0.0625F, -0.125F, 0.0F);
                float size = 0.625F;
                GlState.scale(size, -size, size);
                GlState.rotate(0.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(0.0F, 0.0F, 1.0F, 0.0F);
            } else {
                // Every other item is enlarged to 0.875 and tilted about z, x, then z.
                GlState.translate(0.1875F, 0.1875F, 0.0F);
                float size = 0.875F;
                GlState.scale(size, size, size);
                GlState.rotate(-20.0F, 0.0F, 0.0F, 1.0F);
                GlState.rotate(-60.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(-30.0F, 0.0F, 0.0F, 1.0F);
            }

            // These rotations apply after whichever branch ran.
            GlState.rotate(-15.0F, 1.0F, 0.0F, 0.0F);
            GlState.rotate(40.0F, 0.0F, 0.0F, 1.0F);
            state.getItemRenderer().renderItem(entity, stack, ItemCameraTransforms.TransformType.THIRD_PERSON);

            GlState.popMatrix();
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }
}
