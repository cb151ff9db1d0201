/*
 * Draws one arrow per stuck-arrow count on a living entity, each on a box of a model part picked
 * at random. A Random seeded with the entity ID makes the choices repeat every frame. One Arrow
 * instance is reused: each loop iteration moves the matrix into the chosen box, sets the arrow's
 * rotation and has the render manager draw it at zero offset. Lighting is off for the whole loop.
 */
package game.engine.client.render.entity.layer;

import game.client.render.model.ModelBox;
import game.client.render.model.ModelPart;
import game.core.client.render.GlState;
import game.engine.client.render.Lighting;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.RenderLayer;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.engine.entity.projectile.Arrow;
import game.core.util.MathUtil;

/**
 * 在实体模型的随机部件上渲染插在其身上的箭
 */
public class ParticleSpawner implements RenderLayer<LivingEntity> {
    
    /** 所属的实体渲染器 */
    private final LivingRenderer owner;

    public ParticleSpawner(LivingRenderer v) {
        this.owner = v;
    }

    @Override
    public void render(LivingEntity e, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float tickDelta, float bodyYaw) {
        // Zero or negative counts return before any allocation or lighting change.
        int spawnCount = e.getStuckArrowCount();
        if (spawnCount <= 0) {
            return;
        }

        // 用于渲染的箭实例
        Arrow particle = 
            new Arrow(e.world, e.posX, e.posY, e.posZ);
        // 以实体 ID 为种子，使箭的位置保持不变
        java.util.Random rm = new java.util.Random(e.getEntityId());
        Lighting.disable();

        for(int i = 0; i < spawnCount; ++i) {
            GlState.pushMatrix();
            
            ModelPart group = this.owner.getMainModel().getRandomPart(rm);
            // nextInt throws if the part has no boxes, so each picked part needs at least one.
            ModelBox part = (ModelBox)group.boxes.get(rm.nextInt(group.boxes.size()));

            group.postRender(0.0625f);

            float rx = rm.nextFloat();
            float ry = rm.nextFloat();
            float rz = rm.nextFloat();

            // Interpolates inside the box and converts model units to blocks, e.g. minX -4, maxX
            // 4, rx 0.25 gives -2, then -0.125.
            float ox = (part.minX + (part.maxX - part.minX) * rx) / 16.0f;
            float oy = (part.minY + (part.maxY - part.minY) * ry) / 16.0f;
            float oz = (part.minZ + (part.maxZ - part.minZ) * rz) / 16.0f;

            GlState.translate(ox, oy, oz);

            // Maps [0,1) to [-1,1), then negates, so the arrow points opposite the point's offset
            // from the box centre, e.g. 0.25 becomes 0.5.
            rx = 2.0F * rx - 1.0F;
            ry = 2.0F * ry - 1.0F;
            rz = 2.0F * rz - 1.0F;
            rx *= -1.0F;
            ry *= -1.0F;
            rz *= -1.0F;

            // Yaw is atan2(x, z) and pitch uses the horizontal length; for rx 0.5, ry 0, rz 0 that
            // is yaw 90, pitch 0. Prev values match so no interpolation occurs.
            float ud = MathUtil.sqrt(rx * rx + rz * rz);
            ((Entity)(Object)particle).rotationYaw = ((Entity)(Object)particle).prevRotationYaw = (float)(Math.atan2(rx, rz) * 180.0 / Math.PI);
            ((Entity)(Object)particle).rotationPitch = ((Entity)(Object)particle).prevRotationPitch = (float)(Math.atan2(ry, ud) * 180.0 / Math.PI);

            double vx = 0.0;
            double vy = 0.0;
            double vz = 0.0;

            // The offset is zero because the translation is already in the matrix.
            this.owner.getRenderManager().renderEntity((Entity)(Object)particle, vx, vy, vz, 0.0F, ageInTicks);

            GlState.popMatrix();
        }

        Lighting.enable();
    }

    @Override
    public boolean combinesTextures() {
        return false;
    }
}
