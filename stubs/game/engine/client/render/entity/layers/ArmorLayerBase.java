// Stand-in for the game's armour layer base: the subclass builds the smaller model (leggings) and the
// larger one (the other pieces) in initArmor, and shows the parts that each armour slot covers
// (setModelPartVisible: 1 feet, 2 legs, 3 chest, 4 head). Each armour piece that the entity wears is
// drawn over its body, posed like the renderer's model, in its material's texture.
package game.engine.client.render.entity.layers;

import client.game.item.ItemArmor;
import client.game.item.ItemStack;
import game.client.render.model.ModelBase;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.LivingEntity;
import game.core.util.ResourceLocation;

public abstract class ArmorLayerBase<M extends ModelBase> implements LayerRenderer<LivingEntity> {
    protected M smallModel;
    protected M largeModel;
    private final game.engine.client.render.entity.LayerRenderer<?> renderer;

    public ArmorLayerBase(game.engine.client.render.entity.LayerRenderer<?> renderer) {
        this.renderer = renderer;
        initArmor();
    }

    protected abstract void initArmor();

    protected abstract void setModelPartVisible(M model, int slot);

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (int slot = 4; slot >= 1; slot--) {
            ItemStack stack = entity.getCurrentArmor(slot - 1);
            if (stack == null || !(stack.getItem() instanceof ItemArmor)) {
                continue;
            }
            M model = slot == 2 ? smallModel : largeModel;
            model.setModelAttributes(renderer.getMainModel());
            model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            setModelPartVisible(model, slot);
            ItemArmor.ArmorMaterial material = ((ItemArmor) stack.getItem()).getArmorMaterial();
            String name = material == ItemArmor.ArmorMaterial.CHAIN ? "chainmail" : material.name().toLowerCase();
            renderer.bindTexture(new ResourceLocation("textures/models/armor/" + name + "_layer_" + (slot == 2 ? 2 : 1) + ".png"));
            // Leather is drawn undyed with no overlay pass, and enchanted armour has no glint; the
            // game's layer tints leather by its colour, draws its overlay and adds the glint.
            model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}
