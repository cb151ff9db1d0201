/*
 * Draws an entity's held item, tilted by how the entity moves relative to a second tracked camera
 * position, by its yaw, its limb swing and whether it is sneaking. The generic render entry point
 * casts the entity to LivingRenderState and hands off to renderHeldItem. renderHeldItem pushes a
 * matrix, applies the translations and rotations, scales the item renderer's model part, draws the
 * item and pops the matrix again.
 */
package game.core.client.render.entity.layers;

public class HeldItemLayer implements RenderLayer {
    private final game.core.client.render.entity.HeldItemRenderer itemRenderer;
    private static final java.lang.String CLASS_ID = "CL_00002425";

    public HeldItemLayer(game.core.client.render.entity.HeldItemRenderer v) {
        super();
        itemRenderer = v;
    }

    public void renderHeldItem(game.core.client.entity.LivingRenderState entity,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        // Nothing is pushed or drawn unless the entity is visible, not invisible, has
        // HELD_ITEM_FLAG set and holds a non-null item.
        if (entity.isVisible() && !entity.isInvisible() && entity.hasFlag(game.core.entity.player.EntityFlags.HELD_ITEM_FLAG) && entity.getHeldItem() != null) {
            game.core.client.render.MatrixStack.setColor(1, 1, 1, 1
            );
            // The push/pop pair keeps every following transform local to this item, so it does not
            // leak into later layers.
            game.core.client.render.MatrixStack.push();
            game.core.client.render.MatrixStack.translate(0, 0, 0.125F );
            // interpolated offset between the two tracked positions
            var dx = entity.prevX + (entity.x - entity.prevX) * partialTicks - (entity.cameraPrevX + (entity.cameraX - entity.cameraPrevX) * partialTicks)   ;
            var dy = entity.prevY + (entity.y - entity.prevY) * partialTicks - (entity.cameraPrevY + (entity.cameraY - entity.cameraPrevY) * partialTicks)   ;
            var dz = entity.prevZ + (entity.z - entity.prevZ) * partialTicks - (entity.cameraPrevZ + (entity.cameraZ - entity.cameraPrevZ) * partialTicks)   ;
            var yaw = entity.prevYaw + (entity.yaw - entity.prevYaw) * partialTicks;
            // Converts the interpolated yaw from degrees to radians.
            double sinYaw = game.core.util.MathUtil.sin(yaw * 3.1415927F / 180.0F);
            double negCosYaw = -game.core.util.MathUtil.cos(yaw * 3.1415927F / 180.0F);
            var yOffset = (float) dy * 10;
            // A dy of 5 gives 50, which is clamped to 32.
            yOffset = game.core.util.MathUtil.clamp(yOffset, -6, 32);
            // project the offset onto the yaw direction (forward and sideways)
            float armLength = (float) (dx * sinYaw + dz * negCosYaw) * 100;
            float sideOffset = (float) (dx * negCosYaw - dz * sinYaw) * 100;
            // Clamps armLength to 0..165, so motion backwards along the yaw direction adds no
            // tilt.
            if (armLength < 0) {
                armLength = 0;
            }

            if (armLength > 165) {
                armLength = 165;
            }
            var limbAmp = entity.prevLimbAmp + (entity.limbAmp - entity.prevLimbAmp) * partialTicks;
            // Adds a swing term that grows with limb amplitude, so a limb amplitude of 0 adds
            // nothing.
            yOffset += game.core.util.MathUtil.sin((entity.prevLimbPos + (entity.limbPos - entity.prevLimbPos) * partialTicks) * 6.0f) * 32.0f * limbAmp;
            // Sneaking adds 25 degrees of tilt and moves the item's pivot.
            if (entity.isSneaking()) {
                yOffset += 25.0F;
                game.core.client.render.MatrixStack.translate(0,0.142F, -0.0178F   );
            }
            // An armLength of 100 with a yOffset of 0 gives a tilt of 6 + 50 = 56 degrees about X.
            game.core.client.render.MatrixStack.rotate(6.0f + armLength / 2.0f + yOffset, 1.0f, 0.0f, 0.0f   );
            game.core.client.render.MatrixStack.rotate(sideOffset / 2.0f, 0, 0.0f, 1.0F   );
            game.core.client.render.MatrixStack.rotate(-sideOffset / 2.0f, 0, 1.0f, 0);
            game.core.client.render.MatrixStack.rotate(180.0f, 0.0f, 1.0f, 0.0F   );
            // 0.0625 is 1/16.
            itemRenderer.getModelPart().setScale(0.0625F
            );
            itemRenderer.renderItem(entity.getHeldItem());
            game.core.client.render.MatrixStack.pop();
        }

    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }

    @Override
    public void render(game.core.entity.Entity entity, 
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Throws ClassCastException if the entity is not a LivingRenderState.
        renderHeldItem((game.core.client.entity.LivingRenderState) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
