/*
 * Follows experience from earning to spending. Two cows fed wheat must yield experience that the
 * player collects, six one-health ghasts killed by the player add more, and the levels gained pay
 * for an enchantment at a table the player opens. spawn creates a mob by name beside the player at
 * his height. All steps share one player and world, so each step relies on the experience left by
 * the step before.
 */
package game.core.entity.item;

import client.game.entity.EntityList;
import client.game.entity.animal.Animal;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.common.inventory.ContainerEnchantment;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.entity.Mob;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ExperienceOrbTest {
    @TempDir
    File dir;

    private static Mob spawn(String name, double dx) {
        Mob mob = (Mob) EntityList.createEntityByName(name, GameClient.world);
        mob.setPosition(GameClient.player.posX + dx, GameClient.player.posY, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(mob);
        return mob;
    }

    @Test
    void orbsOfBreedingAndOfKillsGiveLevelsThatPayForAnEnchantment() {
        GameClient game = Main.start(dir, false);
        LocalPlayer player = GameClient.player;
        // The cows stand at x - 1 and x + 1 from the player, and each is fed one wheat from a
        // freshly filled slot, so both enter love.
        for (double dx : new double[] {-1.0, 1.0}) {
            Animal cow = (Animal) spawn("Cow", dx);
            player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Item.getByName("wheat"));
            assertTrue(GameClient.playerController.interactWithEntity(player, cow));
        }
        // Eighty ticks let the orb reach the player; after that, no ExperienceOrb may remain among
        // the loaded entities.
        for (int i = 0; i < 80; i++) {
            game.runTick();
        }
        assertTrue(player.experience > 0 || player.experienceLevel > 0, "the breeding orb is taken");
        assertTrue(GameClient.world.loadedEntityList.stream().noneMatch(e -> e instanceof ExperienceOrb));

        for (int i = 0; i < 6; i++) {
            Mob ghast = spawn("Ghast", 1.0);
            // With 1 health, one player attack kills the ghast, and the tick after each kill lets
            // its orb be collected.
            ghast.health = 1.0F;
            GameClient.playerController.attackEntity(player, ghast);
            game.runTick();
        }
        // Six ghasts at 5 points each make 30 points, enough for level 3 or more.
        assertTrue(player.experienceLevel >= 3, "six ghasts are worth 30 points");

        // With yaw 0 and pitch 0 the player faces +z; the table goes at x 0, z 2, one block above
        // the player's foot block, and mouseClicked with button 1 opens it.
        player.rotationYaw = 0.0F;
        player.rotationPitch = 0.0F;
        GameClient.world.setBlockState(new BlockPos(0, (int) Math.floor(player.posY) + 1, 2), Blocks.ENCHANTING_TABLE.getDefaultState());
        game.mouseClicked(0, 0, 1);
        ContainerEnchantment window = (ContainerEnchantment) player.openedWindow;
        // markDirty follows the new pickaxe so that the table reacts to the changed slot before
        // option 0 is chosen.
        window.table.setInventorySlotContents(0, new ItemStack(Item.getByName("iron_pickaxe")));
        window.table.markDirty();
        int levels = player.experienceLevel;
        assertTrue(window.enchantItem(player, 0));
        // Enchanting option 0 costs exactly one level.
        assertEquals(levels - 1, player.experienceLevel);
    }
}
