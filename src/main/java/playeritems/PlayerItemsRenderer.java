/*
 * Draws player items as an extra layer on living-entity renderers: register attaches one layer to
 * each LivingRenderer in a map, and each layer's render call fetches that renderer's model and
 * passes it with the player to PlayerItemsRendering.
 */
package playeritems;

import game.engine.client.model.EntityModel;
import game.engine.client.player.ClientPlayer;
import game.engine.client.render.GlState;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.layers.LayerRenderer;
import game.core.entity.Entity;
import compat.Config;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PlayerItemsRenderer implements LayerRenderer {
   private LivingRenderer registry = null;

   public PlayerItemsRenderer(LivingRenderer registry) {
      this.registry = registry;
   }

   public void renderLayer(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Only the entity, scale and partial ticks are forwarded; the other arguments are ignored.
      this.renderPlayerItems(entity, scale, partialTicks);
   }

   protected void renderPlayerItems(Entity entity, float scale, float partialTicks) {
      // Skips all drawing when the feature is disabled or the entity is not a client player, so
      // other living entities get nothing extra.
      if(Config.isPlayerItemsEnabled() && entity instanceof ClientPlayer) {
         ClientPlayer player = (ClientPlayer)entity;
         GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
         GlState.prepare();
         // This pushState is paired with the popState after the items are drawn, so the two calls
         // must stay balanced.
         GlState.pushState();
         EntityModel model = this.registry.getModel();
         PlayerItemsRendering.renderItems(model, player, scale, partialTicks);
         GlState.popState();
      }

   }

   public boolean sharesTexture() {
      return false;
   }

   // Adds a player items layer to every living renderer found in the map
   public static void register(Map layers) {
      Set types = layers.keySet();
      boolean registered = false;
      Iterator iterator = types.iterator();

      while(iterator.hasNext()) {
         Object light = iterator.next();
         Object obj = layers.get(light);
         if(obj instanceof LivingRenderer) {
            LivingRenderer batches = (LivingRenderer)obj;
            // Each layer keeps the renderer it was added to, so it draws with that renderer's
            // model.
            batches.addLayer(new PlayerItemsRenderer(batches));
            registered = true;
         }
      }

      // The warning is issued only when no value in the map was a LivingRenderer, which includes
      // an empty map.
      if(!registered) {
         Config.warn("PlayerItemsLayer not registered");
      }

   }
}
