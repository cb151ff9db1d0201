// Stand-in: the player's armour layer: the first commit's two-legged armour layer (WitherArmorModelSetup,
// two-legged models grown by 0.5 for leggings and 1.0) under the player renderer's name.
package net.minecraft.client.renderer.entity.layers;

import game.core.client.render.entity.LivingRenderer;
import game.engine.client.render.entity.layers.WitherArmorModelSetup;

public class ArmorLayer extends WitherArmorModelSetup {
    public ArmorLayer(LivingRenderer<?> renderer) {
        super(renderer);
    }
}
