/*
 * Draws the item a living entity holds, in third person, attached to the arm of the renderer's
 * model. All transforms happen inside one pushed matrix: child scaling, the arm transform, a hand
 * offset, a block-specific adjustment and a sneaking shift, then the client's item renderer draws
 * the stack. The renderer's model must be an ArmedModel, or the cast throws ClassCastException.
 */
package game.core.client.render.entity.layer;

import game.core.block.Block;
import game.core.client.GameClient;
import game.core.client.model.ArmedModel;
import game.core.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.common.item.BlockItem;
import client.game.item.Item;
import client.game.item.ItemStack;
import __i.__s.__i.Items;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

/*
Renders the item held by a living entity
 */
public class HeldItemRenderer implements EntityLayer<LivingEntity>
{
    private final LivingRenderer<?> context;

    public HeldItemRenderer(LivingRenderer<?> target)
    {
        this.context = target;
    }

    @Override
    public void renderLayer(LivingEntity entity, float x, float y, float z, float u, float v, float w, float t)
    {
        ItemStack model = entity.getHeldItem();

        // With no held stack nothing is pushed, and the tether substitution below never runs, so a
        // tethered player with an empty hand draws nothing.
        if (model != null)
        {
            GlState.pushMatrix();

            // Child models get their lift, tilt and halved scale before the arm transform, so the
            // whole hand chain shrinks with them.
            if (this.context.getModel().isChild)
            {
                float scale = 0.5F;
                GlState.translate(0.0F, 0.625F, 0.0F);
                GlState.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
                GlState.scale(scale, scale, scale);
            }

            ((ArmedModel)this.context.getModel()).postRenderArm(0.0625F);

            // The offsets are in the same 1/16 unit passed to postRenderArm: 0.4375 is 7 × 0.0625.
            GlState.translate(-0.0625F, 0.4375F, 0.0625F);

            // A player with a tethered entity is drawn holding the tether item
            if (entity instanceof Player && ((Player)entity).tetheredEntity != null)
            {
                model = new ItemStack(Items.lead, 0);
            }

            Item stack = model.getItem();
            GameClient itemRenderer = GameClient.getInstance();
            
            // Only block items whose block has render type 2 get this shift, a 20° tilt, a 45°
            // turn and a 0.375 scale with x and y negated.
            if (stack instanceof BlockItem && Block.fromItem(stack).getRenderType() == 2)
            {
                GlState.translate(0.0F, 0.1875F, -0.3125F);
                GlState.rotate(20.0F, 1.0F, 0.0F, 0.0F);
                GlState.rotate(45.0F, 0.0F, 1.0F, 0.0F);
                float offset = 0.375F;
                GlState.scale(-offset, -offset, offset);
            }
            
            // 0.203125 is 13/64.
            if(entity.isSneaking())
                GlState.translate(0.0F, 0.203125F, 0.0F);

            // popMatrix below undoes every transform above, so later layers start from the
            // unmodified matrix.
            itemRenderer.getItemRenderer().renderItem(entity, model, ItemCameraTransforms.TransformType.THIRD_PERSON);
            GlState.popMatrix();

        }
    }

    @Override
    public boolean shouldCombineTextures()
    {
        return false;
    }
    
}
