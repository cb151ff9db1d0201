/*
 * Tames a wolf with bones and checks the follow goal. Once tamed, the wolf must follow its owner
 * from 15 blocks away to within 3. The navigator's avoids-water setting must be as it was before
 * the follow. A wolf told to sit must stay where it was put. Ownership, the navigator setting and
 * the sit state all live on the one wolf across these phases.
 */
package client.game.entity.ai;

import client.game.entity.EntityList;
import client.game.entity.passive.TameableMob;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class FollowOwnerGoalTest {
    @TempDir
    File dir;

    @Test
    void aTamedWolfFollowsItsOwnerUnlessItSits() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        TameableMob wolf = (TameableMob) EntityList.createEntityByName("Wolf", world);
        wolf.setPosition(player.posX + 2.0D, 4.0D, player.posZ);
        world.spawnEntityInWorld(wolf);
        // Taming is by chance per bone, so the loop feeds up to 50 bones and gives each try a new
        // bone in the selected slot.
        for (int i = 0; i < 50 && !wolf.isTamed(); i++) {
            player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(__i.__s.__i.Items.BONE);
            assertTrue(wolf.interact(player));
        }
        assertSame(player, wolf.getOwner());

        wolf.getNavigator().setAvoidsWater(false);
        wolf.setPosition(player.posX + 15.0D, 4.0D, player.posZ);
        // Up to 300 ticks, stopping as soon as the wolf is within 3 blocks.
        for (int i = 0; i < 300 && wolf.getDistanceToEntity(player) > 3.0F; i++) {
            game.runTick();
        }
        assertTrue(wolf.getDistanceToEntity(player) <= 3.0F, "follows: " + wolf.getDistanceToEntity(player));
        // 20 more ticks let the goal finish and restore the navigator settings.
        for (int i = 0; i < 20; i++) {
            game.runTick();
        }
        assertFalse(wolf.getNavigator().getAvoidsWater(), "the water avoidance before the follow is kept");

        // An empty hand makes the interaction toggle sitting rather than feed.
        player.inventory.mainInventory[player.inventory.currentItem] = null;
        assertTrue(wolf.interact(player));
        assertTrue(wolf.isSitting());
        wolf.setPosition(player.posX + 15.0D, 4.0D, player.posZ);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        // Still more than 12 blocks away after 100 ticks, close to the 15 it was placed at, so the
        // sitting wolf did not follow.
        assertTrue(wolf.getDistanceToEntity(player) > 12.0F);
    }
}
