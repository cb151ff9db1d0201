// Stand-in for the game's snow golem renderer: the snow golem model (head on two snow balls, with
// two rods for arms) with its texture.
package game.core.client.render.entity;

import __i.__s.__o.__x.OrbitModel;
import game.base.entity.monster.ArcherMob;
import game.core.util.ResourceLocation;

public class SnowManRenderer extends LivingRenderer<ArcherMob> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/snowman.png");

    public SnowManRenderer(RenderManager renderManager) {
        super(renderManager, new OrbitModel(), 0.5F);
    }

    @Override
    protected ResourceLocation getEntityTexture(ArcherMob entity) {
        return TEXTURE;
    }
}
