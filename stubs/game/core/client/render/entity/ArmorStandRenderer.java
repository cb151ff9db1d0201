// Stand-in for the game's armour stand renderer: the armour stand model (the first commit's ModelCharacter) with the
// wooden stand's texture.
package game.core.client.render.entity;

import app.game.entity.misc.ArmorStandEntity;
import game.client.render.model.ModelCharacter;
import game.core.util.ResourceLocation;

public class ArmorStandRenderer extends LivingRenderer<ArmorStandEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/armorstand/wood.png");

    public ArmorStandRenderer(RenderManager renderManager) {
        super(renderManager, new ModelCharacter(), 0.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(ArmorStandEntity entity) {
        return TEXTURE;
    }
}
