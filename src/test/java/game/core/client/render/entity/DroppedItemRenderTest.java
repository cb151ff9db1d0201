package game.core.client.render.entity;

import client.core.module.ModuleManager;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class DroppedItemRenderTest {
    @TempDir
    File dir;
    GameClient game;

    @AfterEach
    void stop() {
        game.closeWindow();
    }

    /** The copies drawn in one frame of a dropped stack of that size. */
    int copiesOf(int size) {
        EntityItem item = new EntityItem(GameClient.world, GameClient.player.posX + 3, 4.0, GameClient.player.posZ, new ItemStack(__i.__s.__i.Items.bow, size));
        GameClient.world.spawnEntityInWorld(item);
        assertSame(ItemPhysicRenderer.class, game.getRenderView().getEntityRenderObject(item).getClass());
        int drawn = game.getItemRenderer().drawn;
        game.runFrame();
        item.setDead();
        return game.getItemRenderer().drawn - drawn;
    }

    @Test
    void aDroppedStackIsDrawnInMoreCopiesAsItGrowsAndOnceByItemPhysicsWhileThatIsOn() {
        game = Main.start(dir, true);
        assumeTrue(game.isWindowOpen(), "no window here");
        game.displayGuiScreen(null);
        game.runTick();
        assertEquals(1, copiesOf(1));
        assertEquals(2, copiesOf(16));
        assertEquals(3, copiesOf(17));
        assertEquals(4, copiesOf(48));
        assertEquals(5, copiesOf(49));
        ModuleManager.get("ItemPhysic").setEnabled(true);
        assertEquals(1, copiesOf(64));
    }
}
