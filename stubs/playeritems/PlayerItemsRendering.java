// Stand-in for the render compat layer's player items: the item models that each player (by name) wears, drawn
// on his model. The stand-in downloads none: a player wears the models put in its table.
package playeritems;

import game.client.render.model.ModelBase;
import game.core.entity.Entity;
import game.engine.client.model.EntityModel;
import game.engine.client.player.ClientPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerItemsRendering {
    /** The item models by player name. */
    public static final Map<String, List<ModelBase>> items = new HashMap<>();
    /** The item models drawn since the game started. */
    public static int drawn;

    public static void setItems(String player, List<ModelBase> models) {
        items.put(player, new ArrayList<>(models));
    }

    /** Draws the player's items over his model (scale is the model's 1/16 of a block). */
    public static void renderItems(EntityModel model, ClientPlayer player, float scale, float partialTicks) {
        Entity entity = (Entity) player;
        for (ModelBase item : items.getOrDefault(entity.getName(), new ArrayList<>())) {
            item.setModelAttributes((ModelBase) model);
            item.render(entity, 0.0F, 0.0F, entity.ticksExisted + partialTicks, 0.0F, 0.0F, scale);
            drawn++;
        }
    }
}
