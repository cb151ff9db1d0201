// Stand-in for the game's item renderer: picks a stack's model (a cube for a block's item, a flat
// square for the others) and draws it with the block sheet bound; there is no texture atlas in the
// stand-in, so the sheet is a blank placeholder. In a screen a stack is drawn in its 16 by 16 cell, dark
// while the lighting is off.
package game.core.client.render.entity;

import client.game.item.ItemStack;
import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.common.item.BlockItem;
import game.core.client.GameClient;
import net.brironor.client.resources.model.BakedModel;
import game.core.client.render.texture.TextureAtlas;
import game.core.client.render.GlState;
import game.core.entity.LivingEntity;
import game.core.client.renderer.texture.Sprite;
import net.brironor.client.resources.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelBlock;
import org.lwjgl.util.vector.Vector3f;

public class ItemStackRenderer {
    private static final ItemCameraTransforms BLOCK = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(10, -45, 170), new Vector3f(0, 0.09375F, -0.171875F), new Vector3f(0.375F, 0.375F, 0.375F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.1875F, 0), new Vector3f(0.25F, 0.25F, 0.25F)));
    private static final ItemCameraTransforms FLAT = new ItemCameraTransforms(
            new ItemCameraTransforms.Transform(new Vector3f(-90, 0, 0), new Vector3f(0, 0.0625F, -0.1875F), new Vector3f(0.55F, 0.55F, 0.55F)),
            new ItemCameraTransforms.Transform(new Vector3f(), new Vector3f(0, 0.125F, 0), new Vector3f(0.5F, 0.5F, 0.5F)));
    /** A block's item: a cube drawn in 3D; any other item: a flat square. */
    private static final BakedModel CUBE = model(true, BLOCK), SQUARE = model(false, FLAT);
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
        return stack.getItem() instanceof BlockItem ? CUBE : SQUARE;
    }

    private static BakedModel model(boolean gui3d, ItemCameraTransforms transforms) {
        return new SimpleBakedModel.Builder(new ModelBlock(false, gui3d, transforms)).setParticle(new Sprite("items/" + (gui3d ? "block" : "item"), 0.0F, 1.0F, 0.0F, 1.0F)).build();
    }

    public void renderItem(ItemStack stack, BakedModel model) {
        GameClient.getInstance().getTextureManager().bindTexture(TextureAtlas.BLOCKS_TEXTURE);
        (model.isGui3d() ? cube : square).render(0.0625F);
        drawn++;
    }

    private boolean lighting = true;

    /** Draws the stack in a screen, its 16 by 16 cell's top-left corner at (x, y). */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack != null && stack.getItem() != null) {
            GlState.pushMatrix();
            GlState.translate(x + 8.0F, y + 8.0F, 100.0F);
            GlState.scale(1.0F, -1.0F, 1.0F);
            float shade = lighting ? 1.0F : 0.25F;
            GlState.color(shade, shade, shade, 1.0F);
            renderItem(stack, getItemModel(stack));
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.popMatrix();
        }
    }

    /** renderItem's other name (in a screen). */
    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
        renderItem(stack, x, y);
    }

    public void setLighting(boolean lighting) {
        this.lighting = lighting;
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
