/*
 * render replaces the normal drawing of one dropped item. It looks up the stack's baked model and,
 * inside its own pushed matrix, lifts, turns, tilts and scales the model. Each of these steps
 * depends on whether the model is 3D and whether the item is on the ground. The item renderer then
 * draws the model.
 */
package mod.core.feature;

import client.main.module.Category;
import client.main.module.Module;
import game.core.client.GameClient;
import net.brironor.client.resources.model.BakedModel;
import game.core.client.render.GlState;
import game.core.client.render.entity.ItemStackRenderer;
import game.core.entity.item.EntityItem;

/**
 * Dropped items lie flat where they land, each turned its own way, and tumble while they fall
 * (the dropped-item renderer hands its drawing over while this is on).
 */
public class ItemPhysic extends Module {
    public ItemPhysic() {
        super("ItemPhysic", Category.RENDER);
    }

    public static void render(EntityItem item, double x, double y, double z, float yaw, float partialTicks) {
        ItemStackRenderer renderer = GameClient.getInstance().getItemRenderer();
        BakedModel model = renderer.getItemModel(item.getStack());
        GlState.pushMatrix();
        // A cube rests on its bottom face, a flat item on its side.
        GlState.translate((float) x, (float) y + (model.isGui3d() ? 0.125F : 0.015625F), (float) z);
        // hoverStart is treated as radians and turned into degrees, so each item's own value gives
        // it its own heading about the vertical axis.
        GlState.rotate((float) Math.toDegrees(item.hoverStart), 0.0F, 1.0F, 0.0F);
        // On the ground a 3D model keeps 0° and a flat item turns 90° about X to lie down. In the
        // air the angle grows 20° per tick of age: age 9 with partialTicks 0.5 gives 190°.
        GlState.rotate(item.onGround ? (model.isGui3d() ? 0.0F : 90.0F) : (item.getAge() + partialTicks) * 20.0F, 1.0F, 0.0F, 0.0F);
        // 3D models are drawn at a quarter of their size and flat items at half.
        GlState.scale(model.isGui3d() ? 0.25F : 0.5F, model.isGui3d() ? 0.25F : 0.5F, model.isGui3d() ? 0.25F : 0.5F);
        renderer.renderItem(item.getStack(), model);
        // Matches the push above, so the transform does not leak into later rendering.
        GlState.popMatrix();
    }
}
