/*
 * Leads a zombie with a lead and ties it to a fence, then a creative player unties it. Using the
 * lead on the mob makes the player the leash holder and costs one lead. Using the lead on the
 * fence moves the leash to a knot entity, and VillagerMob.findAt finds that knot on the fence. A
 * creative, empty-handed interaction with the knot removes the knot and frees the mob.
 */
package client.game.entity;

import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class LeashKnotTest {
    @TempDir
    File dir;

    @Test
    void aLeadTiesTheLedMobToAKnotOnAFenceWhichACreativeClickReleases() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        ZombieMob mob = new ZombieMob(world);
        mob.setPosition(player.posX + 2.0D, 4.0D, player.posZ);
        world.spawnEntityInWorld(mob);
        // Two leads, so the count drop to 1 after leashing can be checked.
        ItemStack lead = new ItemStack(__i.__s.__i.Items.LEAD, 2);
        // interactWith reads the held stack from the selected main-inventory slot, so the lead
        // goes straight into that slot.
        player.inventory.mainInventory[player.inventory.currentItem] = lead;
        assertTrue(player.interactWith(mob));
        assertSame(player, mob.getLeashHolder());
        assertEquals(1, lead.stackSize);

        BlockPos fence = new BlockPos(player.posX + 3.0D, 4.0D, player.posZ + 2.0D);
        world.setBlockState(fence, Blocks.FENCE.getDefaultState());
        // The lead is used on the fence's top face while the player still holds the mob, which is
        // what moves the leash from the player to a new knot.
        assertTrue(lead.getItem().onItemUse(lead, player, world, fence, Direction.UP, 0.5F, 1.0F, 0.5F));
        VillagerMob knot = VillagerMob.findAt(world, fence);
        assertNotNull(knot);
        assertSame(knot, mob.getLeashHolder());
        assertTrue(knot.onValidSurface());

        // The player's hand is emptied and creative mode is set before interacting, so the knot
        // interaction takes the untie path.
        player.inventory.mainInventory[player.inventory.currentItem] = null;
        player.capabilities.isCreativeMode = true;
        assertTrue(knot.interact(player));
        assertFalse(world.loadedEntityList.contains(knot));
        assertFalse(mob.isLeashed());
    }
}
