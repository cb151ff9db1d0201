// Stand-in for the game's ears layer: the stand-in skins carry no ears, so no player is drawn with them.
package net.minecraft.client.renderer.entity.layers;

import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.player.Player;

/**
 * Draws nothing, unlike the game's layer.
 */
public class EarsLayer implements LayerRenderer<Player> {
    public EarsLayer(LivingRenderer<?> renderer) {
    }
}
