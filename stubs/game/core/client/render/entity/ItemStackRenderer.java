// Stand-in for the game's item renderer: asks its item model mesher (ChunkCache) for a stack's model (a cube for a block's
// item, a flat square for the others) and draws it with the block sheet bound; there is no texture atlas in the
// stand-in, so the sheet is a blank placeholder. In a screen a stack is drawn in its 16 by 16 cell, dark
// while the lighting is off. Banners, skulls and the ender chest are drawn by their tile entities' renderers, through
// the item-form renderer (app.game.render.gl.item.SkullRenderer).
package game.core.client.render.entity;

import __i.__s.__o.__c.__h.VariantLocation;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.client.GameClient;
import net.brironor.client.resources.model.BakedModel;
import game.core.client.render.texture.TextureAtlas;
import game.core.client.render.GlState;
import game.core.entity.LivingEntity;
import game.engine.client.render.ChunkCache;
import game.engine.client.resources.model.ModelManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;

public class ItemStackRenderer {
    private final ModelManager modelManager = new ModelManager();
    /** Each item's model, baked by the model manager. */
    private final ChunkCache itemModelMesher = modelManager.getDispatcher();
    private boolean registered;
    private final ModelBase sheet = new ModelBase() {
    };
    private final ModelPart cube = new ModelPart(sheet, 0, 0).addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
    private final ModelPart square = new ModelPart(sheet, 0, 0).addBox(-8.0F, -8.0F, -0.5F, 16, 16, 1);
    /** The stacks drawn since the game started (each copy counts). */
    public int drawn;

    public ChunkCache getItemModelMesher() {
        return itemModelMesher;
    }

    /** Where the items' sprites are asked for, under the fireball renderer's name: this renderer's mesher. */
    public ItemStackRenderer getBlendState() {
        return this;
    }

    /** The item's sprite on the sheet (its model's particle sprite), under the fireball renderer's name. */
    public game.core.client.renderer.texture.Sprite getSprite(Item item) {
        return itemModelMesher.getRegion(item);
    }

    /**
     * Bakes the items' models (at each world load, once the items are registered): the first time it points each item at
     * its model (every metadata of an item with subtypes at the same one), later the mesher takes the new models.
     */
    public void loadModels() {
        modelManager.load(GameClient.getInstance().resourceManager);
        if (registered) {
            return;
        }
        registered = true;
        for (Item item : Item.registry) {
            if (item != null) {
                VariantLocation location = ModelManager.location(item);
                itemModelMesher.put(item, 0, location);
                if (item.getHasSubtypes()) {
                    itemModelMesher.putPending(item, stack -> location);
                }
            }
        }
    }

    public BakedModel getItemModel(ItemStack stack) {
        return itemModelMesher.getChunkFor(stack);
    }

    public void renderItem(ItemStack stack, BakedModel model) {
        if (drawnByTileEntity(stack)) {
            GlState.pushMatrix();
            GlState.translate(-0.5F, -0.5F, -0.5F);
            app.game.render.gl.item.SkullRenderer.INSTANCE.render(stack);
            GlState.popMatrix();
        } else {
            GameClient.getInstance().getTextureManager().bindTexture(TextureAtlas.BLOCKS_TEXTURE);
            (model.isGui3d() ? cube : square).render(0.0625F);
        }
        drawn++;
    }

    private static boolean drawnByTileEntity(ItemStack stack) {
        return stack.getItem() == __i.__s.__i.Items.BANNER || stack.getItem() == __i.__s.__i.Items.SKULL
                || game.core.block.Block.fromItem(stack.getItem()) == client.game.init.Blocks.ENDER_CHEST;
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
