package game.main.client.particle;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class MovingEffectTest {
    @TempDir
    File dir;

    @Test
    void anItemThePlayerPicksUpFliesIntoThePlayerForThreeTicks() {
        GameClient game = Main.start(dir, false);
        EntityItem item = new EntityItem(GameClient.world, GameClient.player.posX + 0.5, GameClient.player.posY, GameClient.player.posZ, new ItemStack(Blocks.STONE));
        GameClient.world.spawnEntityInWorld(item);
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        assertFalse(item.isDead, "not before its first 10 ticks");
        game.runTick();
        game.runTick();
        assertTrue(item.isDead);
        assertTrue(java.util.Arrays.stream(GameClient.player.inventory.mainInventory).anyMatch(s -> s != null && s.getItem() == item.getStack().getItem()));
        assertEquals(1, game.effectRenderer.particles.stream().filter(p -> p instanceof MovingEffect).count());
        for (int i = 0; i < 3; i++) {
            game.runTick();
        }
        assertEquals(0, game.effectRenderer.particles.stream().filter(p -> p instanceof MovingEffect).count(), "gone after three ticks");
    }
}
