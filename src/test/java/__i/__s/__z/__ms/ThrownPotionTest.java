/*
 * Tests splash potions from the throw to the effect. The first test throws one from the player's
 * hand at a steep downward pitch and ticks until the potion entity is gone. It then checks that
 * the effect reached the player and a zombie 3 blocks away but not one 12 away, and that a level
 * event starting "2002@" and ending with the potion value was recorded. The second test hits a
 * zombie directly to compare instant damage on it and 2 blocks away. It then reads the potionValue
 * key and checks that saving writes the value under another key that a new potion reads back.
 */
package __i.__s.__z.__ms;

import client.game.entity.EntityList;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.potion.Potion;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ThrownPotionTest {
    @TempDir
    File dir;

    @Test
    void aThrownSplashPotionAppliesItsEffectAroundWhereItLands() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        ZombieMob near = new ZombieMob(world);
        near.setPosition(player.posX, 4.0D, player.posZ + 3.0D);
        world.spawnEntityInWorld(near);
        ZombieMob far = new ZombieMob(world);
        far.setPosition(player.posX, 4.0D, player.posZ + 12.0D);
        world.spawnEntityInWorld(far);
        // A splash potion of swiftness (kind 2), thrown down in front of the player's feet.
        player.rotationYaw = 0.0F;
        player.rotationPitch = 80.0F;
        // 16384 | 2 is 16386, the same value the second test reads from the legacy key.
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(__i.__s.__i.Items.POTION, 1, 16384 | 2);
        player.inventory.getCurrentItem().useItemRightClick(world, player);
        ThrownPotion potion = (ThrownPotion) world.loadedEntityList.stream().filter(e -> e instanceof ThrownPotion).findFirst().orElse(null);
        assertNotNull(potion);
        // At most 40 ticks for the potion to land and be removed.
        for (int i = 0; i < 40 && world.loadedEntityList.contains(potion); i++) {
            game.runTick();
        }
        assertFalse(world.loadedEntityList.contains(potion));
        assertTrue(world.levelEvents.stream().anyMatch(e -> e.startsWith("2002@") && e.endsWith(":" + (16384 | 2))));
        assertTrue(player.isPotionActive(Potion.moveSpeed));
        assertTrue(near.isPotionActive(Potion.moveSpeed));
        assertFalse(far.isPotionActive(Potion.moveSpeed));
    }

    @Test
    void anInstantPotionHurtsByDistanceAndTheLegacyValueIsRead() {
        Main.start(dir, false);
        World world = GameClient.world;
        ZombieMob hit = new ZombieMob(world);
        hit.setPosition(10.0D, 4.0D, 10.0D);
        world.spawnEntityInWorld(hit);
        ZombieMob beside = new ZombieMob(world);
        beside.setPosition(12.0D, 4.0D, 10.0D);
        world.spawnEntityInWorld(beside);
        // Instant damage (kind 12): full strength on the entity hit, half 2 blocks away.
        ThrownPotion potion = new ThrownPotion(world, 10.0D, 4.5D, 10.0D, 16384 | 12);
        world.spawnEntityInWorld(potion);
        potion.onHit(new game.core.util.HitResult(hit));
        // Both zombies start at 20 health: 6 is taken on the direct hit and 3 at 2 blocks away.
        assertEquals(20.0F - 6.0F, hit.getHealth(), 0.01F);
        assertEquals(20.0F - 3.0F, beside.getHealth(), 0.01F);

        ThrownPotion read = (ThrownPotion) EntityList.createEntityByName("ThrownPotion", world);
        CompoundTag legacy = new CompoundTag();
        legacy.setInteger("potionValue", 16386);
        // potionValue is accepted on read, but saving does not write that key.
        read.readAdditionalSaveData(legacy);
        assertEquals(16386, read.getPotionValue());
        CompoundTag saved = new CompoundTag();
        read.addAdditionalSaveData(saved);
        // The saved tag lacks potionValue yet still carries 16386, as the round trip into copy
        // shows.
        assertFalse(saved.hasKey("potionValue"));
        ThrownPotion copy = new ThrownPotion(world);
        copy.readAdditionalSaveData(saved);
        assertEquals(16386, copy.getPotionValue());
    }
}
