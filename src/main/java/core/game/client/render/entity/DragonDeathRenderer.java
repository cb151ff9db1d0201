package core.game.client.render.entity;

import core.game.client.model.DragonModel;
import game.core.client.render.BufferBuilder;
import game.core.client.render.GlState;
import game.core.client.render.RenderHelper;
import game.core.client.render.Tessellator;
import core.game.client.render.entity.layer.DragonDeathLayer;
import core.game.client.render.entity.layer.DragonEyesLayer;
import game.core.client.render.VertexFormats;
import game.core.util.MathUtil;
import core.game.util.ResourcePath;
import game.core.entity.boss.Dragon;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import core.game.world.boss.DragonRenderHook;
import org.lwjgl.opengl.GL11;

/**
 * Renders the ender dragon
 */
public class DragonDeathRenderer extends LivingRenderer<Dragon>
{

    /**
     * Holds the beam texture
     */
    private final static ResourcePath beamTexture = new ResourcePath(
            "textures/entity/endercrystal/endercrystal_beam.png");

    /**
     * Holds the dragon exploding texture
     */
    private final static ResourcePath explodingTexture = new ResourcePath(
            "textures/entity/enderdragon/dragon_exploding.png");

    /**
     * Holds the dragon texture
     */
    private final static ResourcePath dragonTexture = new ResourcePath(
            "textures/entity/enderdragon/dragon.png");

    /**
     * Holds the dragon model
     */
    protected DragonModel dragonModel;

    /**
     * Creates the render
     *
     * @param renderManager the manager for rendering
     */
    public DragonDeathRenderer(RenderManager renderManager)
    {
        super(renderManager, new DragonModel(0), 0.5f);
        this.dragonModel = (DragonModel) mainModel;
        this.addLayer(new DragonEyesLayer(this));
        this.addLayer(new DragonDeathLayer());
    }

    /**
     * Applies rotations to the entity
     *
     * @param entity the dragon
     * @param x      unused here
     * @param y      unused here
     * @param partialTicks  partial tick time
     */
    @Override
    protected void applyRotations(Dragon entity, float x, float y, float partialTicks)
    {
        float f = (float) entity.getMovementOffsets(7, partialTicks)[0];
        float f1 = (float) (entity.getMovementOffsets(5, partialTicks)[1] - entity.getMovementOffsets(10, partialTicks)[1]);
        GlState.rotate(-f, 0.0F, 1.0F, 0.0F);
        GlState.rotate(f1 * 10.0F, 1.0F, 0.0F, 0.0F);
        GlState.translate(0.0F, 0.0F, 1.0F);

        if (entity.deathTime > 0)
        {
            // Death roll grows with the square root of time and reaches its cap once deathTime
            // plus partialTicks reaches 13.5, since 12.5 / 20 * 1.6 = 1.
            float f2 = ((float) entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
            f2 = MathUtil.sqrt(f2);

            if (f2 > 1.0F)
            {
                f2 = 1.0F;
            }

            GlState.rotate(f2 * getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
    }

    /**
     * Renders the model, dissolving it while dying and tinting it red when hurt
     *
     * @param entity        the dragon
     * @param x             animation value passed to the model
     * @param y             animation value passed to the model
     * @param partialTicks  animation value passed to the model
     * @param limbSwingAmount animation value passed to the model
     * @param ageInTicks    animation value passed to the model
     * @param scaleFactor   scale passed to the model
     */
    @Override
    protected void renderModel(Dragon entity, float x, float y, float partialTicks, float limbSwingAmount, float ageInTicks, float scaleFactor)
    {
        if (entity.deathTicks > 0)
        {
            float f = (float) entity.deathTicks / 200.0F;
            // The exploding texture is drawn first with a GL_GREATER alpha test whose
            // threshold rises as deathTicks/200, so fewer texels pass as death goes on; at 100
            // ticks only texels with alpha above 0.5 survive.
            GlState.depthFunc(GL11.GL_LEQUAL);
            GlState.enableAlpha();
            GlState.alphaFunc(GL11.GL_GREATER, f);
            this.bindTexture(explodingTexture);
            this.dragonModel.render(entity, x, y, partialTicks, limbSwingAmount, ageInTicks, scaleFactor);
            GlState.alphaFunc(GL11.GL_GREATER, 0.1F);
            // With depth test GL_EQUAL, the normal texture below lands only on pixels the
            // exploding pass wrote, so the dragon dissolves with it.
            GlState.depthFunc(GL11.GL_EQUAL);
        }

        this.bindEntityTexture(entity);
        this.dragonModel.render(entity, x, y, partialTicks, limbSwingAmount, ageInTicks, scaleFactor);

        if (entity.hurtTime > 0)
        {
            // The red overlay uses GL_EQUAL so it covers only the surface just drawn, untextured
            // at 50% alpha with source-alpha blending; GL_LEQUAL is restored afterwards.
            GlState.depthFunc(GL11.GL_EQUAL);
            GlState.disableTexture2D();
            GlState.enableBlend();
            GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GlState.color(1.0F, 0.0F, 0.0F, 0.5F);
            this.dragonModel.render(entity, x, y, partialTicks, limbSwingAmount, ageInTicks, scaleFactor);
            GlState.enableTexture2D();
            GlState.disableBlend();
            GlState.depthFunc(GL11.GL_LEQUAL);
        }
    }

    /**
     * Do the rendering for the entity
     *
     * @param entity the dragon
     * @param x x pos
     * @param y y pos
     * @param z z pos
     * @param yaw     entity rotation
     * @param partialTicks      partial tick time
     */
    @Override
    public void doRender(Dragon entity, double x, double y, double z, float yaw, float partialTicks)
    {
        DragonRenderHook.apply(entity, false);
        super.doRender(entity, x, y, z, yaw, partialTicks);

        // renderCrystalBeams dereferences nearestCrystal without a check, so it runs only here
        // with a non-null crystal.
        if (entity.nearestCrystal != null)
        {
            this.renderCrystalBeams(entity, x, y, z, partialTicks);
        }
    }

    /**
     * Renders the end crystal beam
     *
     * @param entity   the dragon
     * @param x  entity x pos
     * @param y entity y pos
     * @param z  entity z pos
     * @param partialTicks  partial tick time
     */
    protected void renderCrystalBeams(Dragon entity, double x, double y, double z, float partialTicks)
    {
        float f1 = (float) entity.nearestCrystal.innerRotation + partialTicks;
        // Bob height: sine mapped into 0..1, then (f2² + f2) * 0.2 gives 0..0.4; at 0.5 it is
        // 0.15.
        float f2 = MathUtil.sin(f1 * 0.2F) / 2.0F + 0.5F;
        f2 = (f2 * f2 + f2) * 0.2F;
        // Crystal position minus the dragon's interpolated position; only the dragon side is
        // interpolated.
        float f3 = (float) (entity.nearestCrystal.posX - entity.posX - (entity.prevPosX - entity.posX) * (double)(1.0F - partialTicks));
        float f4 = (float) ((double)f2 + entity.nearestCrystal.posY - 1.0D - entity.posY - (entity.prevPosY - entity.posY) * (double)(1.0F - partialTicks));
        float f5 = (float) (entity.nearestCrystal.posZ - entity.posZ - (entity.prevPosZ - entity.posZ) * (double)(1.0F - partialTicks));
        float f6 = MathUtil.sqrt(f3 * f3 + f5 * f5);
        float f7 = MathUtil.sqrt(f3 * f3 + f4 * f4 + f5 * f5);
        GlState.pushMatrix();
        GlState.translate((float) x, (float) y + 2.0F, (float) z);
        // These two rotations turn +Z toward the crystal, so the beam is built along Z with length
        // f7.
        GlState.rotate((float) -Math.atan2(f5, f3) * 180.0F / (float) Math.PI - 90.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate((float) -Math.atan2(f6, f4) * 180.0F / (float) Math.PI - 90.0F, 1.0F, 0.0F, 0.0F);
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder bufferbuilder = tessellator.getBuffer();
        RenderHelper.disableStandardItemLighting();
        GlState.disableCull();
        this.bindTexture(beamTexture);
        GlState.shadeModel(GL11.GL_SMOOTH);
        float f8 = 0.0F - ((float)entity.ticksExisted + partialTicks) * 0.01F;
        // V scrolls by 0.01 per tick, and f9 minus f8 is length/32, so the texture repeats every
        // 32 units; a 64-unit beam spans 2.
        float f9 = MathUtil.sqrt(f3 * f3 + f4 * f4 + f5 * f5) / 32.0F - ((float)entity.ticksExisted + partialTicks) * 0.01F;
        bufferbuilder.begin(GL11.GL_TRIANGLE_STRIP, VertexFormats.POSITION_TEX_COLOR);
        int i = 8;

        // Nine vertex pairs for eight sides: j % 8 brings j = 8 back to angle 0 to close the
        // triangle strip (mode 5).
        for (int j = 0; j <= 8; ++j)
        {
            float f10 = MathUtil.sin(j % 8 * (float) Math.PI * 2.0F / 8.0F) * 0.75F;
            float f11 = MathUtil.cos(j % 8 * (float) Math.PI * 2.0F / 8.0F) * 0.75F;
            float f12 = j % 8 * 1.0F / 8.0F;
            // Inner ring of radius 0.15 at the dragon end is black and the outer ring of radius
            // 0.75 is white, blended by smooth shading.
            bufferbuilder.pos((double) (f10 * 0.2F), (double) (f11 * 0.2F), 0.0D).tex(f12, f9).color(0, 0, 0, 255).endVertex();
            bufferbuilder.pos((double) f10, (double) f11, (double) f7).tex(f12, f8).color(255, 255, 255, 255).endVertex();
        }

        tessellator.draw();
        GlState.enableCull();
        GlState.shadeModel(GL11.GL_FLAT);
        RenderHelper.enableStandardItemLighting();
        GlState.popMatrix();
    }

    @Override
    protected ResourcePath getEntityTexture(Dragon entity)
    {
        return dragonTexture;
    }
}
