/*
 * copiesOf spawns a dropped bow stack of the given size three blocks from the player, draws one
 * frame, and kills the item. It returns how many draws the item renderer counted in that frame.
 * The test walks stack sizes across the points where the number of copies steps up, then switches
 * on the ItemPhysic module and expects a single copy.
 */
package game.core.client.render.entity;

import client.main.WindowTestBase;
import client.core.module.ModuleManager;
import client.game.item.ItemStack;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DroppedItemRenderTest extends WindowTestBase {
    /** The copies drawn in one frame of a dropped stack of that size. */
    int copiesOf(int size) {
        EntityItem item = new EntityItem(GameClient.world, GameClient.player.posX + 3, 4.0, GameClient.player.posZ, new ItemStack(__i.__s.__i.Items.bow, size));
        GameClient.world.spawnEntityInWorld(item);
        assertSame(ItemPhysicRenderer.class, game.getRenderView().getEntityRenderObject(item).getClass());
        // drawn is a running count, so only the difference across this one frame belongs to the
        // item.
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        // Killing the item keeps it from being drawn again in the next call's frame and counted
        // there.
        item.setDead();
        return game.getItemRenderer().drawn - drawn;
    }

    @Test
    void aDroppedStackIsDrawnInMoreCopiesAsItGrowsAndOnceByItemPhysicsWhileThatIsOn() {
        startInWindow();
        game.runTick();
        assertEquals(1, copiesOf(1));
        // 16 still gives two copies while 17 gives three; 48 and 49 mark the next step in the same
        // way.
        assertEquals(2, copiesOf(16));
        assertEquals(3, copiesOf(17));
        assertEquals(4, copiesOf(48));
        assertEquals(5, copiesOf(49));
        ModuleManager.get("ItemPhysic").setEnabled(true);
        assertEquals(1, copiesOf(64));
    }
}
