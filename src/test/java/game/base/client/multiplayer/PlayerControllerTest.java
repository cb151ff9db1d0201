/*
 * Checks right-click handling through GameClient.mouseClicked with button 1. It covers what the
 * held item does when the player looks straight down or up, and how the game mode changes reach
 * and item cost. hold puts a fresh stack in the selected hotbar slot and returns it, so the test
 * can read its stackSize after the click; count tallies loaded entities of one type.
 */
package game.base.client.multiplayer;

import __i.__s.__i.Items;
import __i.__s.__z.__ms.EntityArrow;
import client.game.entity.vehicle.Minecart;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Client;
import client.main.Main;
import game.base.world.WorldOptions;
import game.core.client.GameClient;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PlayerControllerTest {
    @TempDir
    File dir;

    private static ItemStack hold(Item item, int size, int meta) {
        Player player = GameClient.player;
        ItemStack stack = new ItemStack(item, size, meta);
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        return stack;
    }

    private static long count(Class<?> type) {
        return GameClient.world.loadedEntityList.stream().filter(type::isInstance).count();
    }

    @Test
    void rightClickUsesTheHeldItemOnTheBlockLookedAtOrInTheAir() {
        GameClient game = Main.start(dir, false);
        // Pitch 90 looks straight down, so the click targets the block beneath the player.
        GameClient.player.rotationPitch = 90.0F;
        ItemStack egg = hold(Items.spawnEgg, 2, 90);
        game.mouseClicked(0, 0, 1);
        assertEquals(1, count(Mob.class));
        // Of the two eggs, survival use spends one, leaving 1.
        assertEquals(1, egg.stackSize);

        // The rail fills the player's own block so the minecart has a rail to go on; afterwards
        // the held item is gone.
        GameClient.world.setBlockState(new BlockPos(GameClient.player), Blocks.RAIL.getDefaultState());
        hold(Items.minecart, 1, 0);
        game.mouseClicked(0, 0, 1);
        assertEquals(1, count(Minecart.class));
        assertNull(GameClient.player.getHeldItem());

        // Pitch −90 looks straight up into empty air, so the bow is used as an air right-click and
        // fires one arrow.
        GameClient.player.rotationPitch = -90.0F;
        hold(Items.bow, 1, 0);
        game.mouseClicked(0, 0, 1);
        assertEquals(1, count(EntityArrow.class));
    }

    @Test
    void gameModesDecideReachAndWhatUseCosts() {
        GameClient game = Main.start(dir, false);
        PlayerController controller = game.playerController;
        assertEquals(4.5F, controller.getBlockReachDistance());
        GameClient.player.rotationPitch = 90.0F;
        // Raising the player 3.1 blocks puts the ground out of survival's 4.5 reach but within
        // creative's 5.0, so the same click fails first and spawns after the mode change.
        GameClient.player.posY += 3.1D;
        ItemStack egg = hold(Items.spawnEgg, 2, 90);
        game.mouseClicked(0, 0, 1);
        assertEquals(0, count(Mob.class));

        controller.setGameType(WorldOptions.GameMode.CREATIVE);
        assertEquals(5.0F, controller.getBlockReachDistance());
        game.mouseClicked(0, 0, 1);
        assertEquals(1, count(Mob.class));
        // In creative the egg is not spent, so the stack stays at 2.
        assertEquals(2, egg.stackSize);

        // The module is found by name on Client.instance and raises the reach while enabled; it is
        // turned off again so the spectator check uses the mode's own reach.
        Client.instance.getModule("Reach").setEnabled(true);
        assertEquals(6.0F, controller.getBlockReachDistance(), "the Reach module's range");
        Client.instance.getModule("Reach").setEnabled(false);

        controller.setGameType(WorldOptions.GameMode.SPECTATOR);
        game.mouseClicked(0, 0, 1);
        // In spectator the click spawns nothing, so the count stays at 1.
        assertEquals(1, count(Mob.class));
    }
}
