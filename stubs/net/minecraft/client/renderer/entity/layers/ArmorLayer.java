// Stand-in for the game's player armour layer: the armour layer with player models grown by 0.5 (leggings) and 1.0.
package net.minecraft.client.renderer.entity.layers;

import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerBipedArmor;
import net.minecraft.client.model.PlayerModel;

public class ArmorLayer extends LayerBipedArmor {
    public ArmorLayer(LivingRenderer<?> renderer) {
        super(renderer);
    }

    @Override
    protected void initArmor() {
        modelLeggings = new PlayerModel(0.5F, false);
        modelArmor = new PlayerModel(1.0F, false);
    }
}
