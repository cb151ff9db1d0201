/*
 * Checks boats in a headless game. placeBoatOn puts the player above a 7 by 7 area, can fill the
 * layer at height 3 with water, and right-clicks a boat item while looking straight down. It
 * returns the first boat within 3 blocks of the player. The first test checks where the boat
 * lands, that the item is used up, and that over ticks the boat sinks lower in water but stays put
 * on ground. The second checks mounting, damage that adds up until the boat breaks and drops a
 * boat item, and breaking with no drop in creative mode.
 */
package game.engine.entity.vehicle;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.render.entity.RenderBoat;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class BoatTest {
    @TempDir
    File dir;

    private EntityBoat placeBoatOn(GameClient game, boolean water, double x0) {
        World world = GameClient.world;
        // With water false nothing is set, and the existing ground is left as it is.
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                if (water) {
                    world.setBlockState(new BlockPos(x0 + x, 3, z), Blocks.WATER.getDefaultState());
                }
            }
        }
        Player player = GameClient.player;
        // The player is centred over the area at height 6, and pitch 90 looks straight down, so
        // the right-click targets the surface below.
        player.setPosition(x0 + 3.5, 6.0, 3.5);
        player.rotationPitch = 90.0F;
        player.inventory.currentItem = 0;
        player.inventory.setInventorySlotContents(0, new ItemStack(Items.boat));
        game.rightClickMouse();
        // This takes the first boat in a box 3 blocks around the player, so a boat left alive
        // nearby could be returned instead; the tests kill or break each boat before placing
        // another at the same spot.
        return world.getEntitiesWithin(EntityBoat.class, player.getEntityBoundingBox().expand(3.0, 3.0, 3.0)).get(0);
    }

    @Test
    void theBoatItemPutsABoatThatFloatsOnWaterAndRestsOnTheGround() {
        GameClient game = Main.start(dir, false);
        EntityBoat boat = placeBoatOn(game, true, 0);
        assertEquals(4.0, boat.posY, 1e-9);
        // A used-up slot may hold null or an empty stack; both count as 0.
        assertEquals(0, GameClient.player.inventory.getCurrentItem() == null ? 0 : GameClient.player.inventory.getCurrentItem().stackSize);
        assertSame(RenderBoat.class, game.getRenderView().getEntityRenderObject(boat).getClass());
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        // After 100 ticks the boat must sit between 3.5 and 4.0, below the height of 4 it was
        // placed at.
        assertTrue(boat.posY > 3.5 && boat.posY < 4.0, "floats with its bottom in the water: " + boat.posY);
        assertTrue(GameClient.world.loadedEntityList.contains(boat));

        boat.setDead();
        // The second boat goes 20 blocks along X with no water under it.
        EntityBoat grounded = placeBoatOn(game, false, 20);
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertEquals(4.0, grounded.posY, 1e-6);
    }

    @Test
    void aRiderGetsOnByARightClickAndIsThrownOffWhenHitsBreakTheBoat() {
        GameClient game = Main.start(dir, false);
        EntityBoat boat = placeBoatOn(game, true, 0);
        Player player = GameClient.player;
        assertTrue(GameClient.playerController.interactWithEntity(player, boat));
        assertSame(boat, player.ridingEntity);
        game.runTick();
        // After one tick the rider's Y must be the boat's Y, minus 0.3, plus the player's own Y
        // offset.
        assertEquals(boat.posY - 0.3 + player.getYOffset(), player.posY, 1e-6);

        // Per the message below, each hit counts ten times its amount: 2 gives 20 of the 40
        // needed, and the next hit of 3 adds 30, which makes 50 and breaks the boat.
        assertTrue(boat.attackEntityFrom(DamageSource.causeMobDamage(player), 2.0F));
        assertFalse(boat.isDead, "20 damage of the 40 that break it");
        assertTrue(boat.attackEntityFrom(DamageSource.causeMobDamage(player), 3.0F));
        assertTrue(boat.isDead);
        assertNull(player.ridingEntity);
        // The boat item must be the last entry in the world's dropped list.
        assertEquals(Items.BOAT, GameClient.world.droppedItems.get(GameClient.world.droppedItems.size() - 1).getItem());

        // In creative mode a hit of only 0.5 breaks the boat, and the dropped list must not grow.
        player.capabilities.isCreativeMode = true;
        int drops = GameClient.world.droppedItems.size();
        EntityBoat second = placeBoatOn(game, true, 0);
        second.attackEntityFrom(DamageSource.causeMobDamage(player), 0.5F);
        assertTrue(second.isDead);
        assertEquals(drops, GameClient.world.droppedItems.size());
    }
}
