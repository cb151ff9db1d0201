/*
 * Each test starts a client in a temporary folder and follows an armour stand through the world's
 * loaded entity list. The first test places a stand with the stand item. It moves a helmet between
 * the hand and the stand by clicks at head height, and checks that equipment and pose survive a
 * write into a tag and a read into a fresh stand. The second test counts the item entities left in
 * the world to see which damage breaks a stand and what each break drops.
 */
package app.game.entity.misc;

import client.game.entity.EntityList;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ArmorStandTest {
    @TempDir
    File dir;

    @Test
    void aPlacedStandTakesArmourAndKeepsItThroughItsSave() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        ItemStack standItem = new ItemStack(__i.__s.__i.Items.armorStand);
        assertTrue(standItem.getItem().onItemUse(standItem, player, world, new BlockPos(15, 3, 15), Direction.UP, 0.5F, 1.0F, 0.5F));
        // The item use gives back only a boolean, so the spawned stand is found by its type in the
        // loaded entity list.
        ArmorStandEntity stand = (ArmorStandEntity) world.loadedEntityList.stream().filter(e -> e instanceof ArmorStandEntity).findFirst().orElse(null);
        assertNotNull(stand);
        game.runTick();
        // After one tick its feet rest at 4.0, on the top face of the block at y 3 that was
        // clicked from above.
        assertEquals(4.0D, stand.posY, 1e-6);

        ItemStack helmet = new ItemStack(Item.getByName("iron_helmet"));
        player.inventory.mainInventory[player.inventory.currentItem] = helmet;
        // The hit point is relative to the stand's feet; 1.8 up lands on slot 4, so the helmet
        // moves there from the current hand slot.
        assertTrue(stand.interactAt(player, new Vec3(0.0D, 1.8D, 0.0D)));
        assertSame(helmet, stand.getEquipment(4));
        assertNull(player.inventory.getCurrentItem());
        stand.setHeadRotation(new app.game.util.Rotations(10.0F, 20.0F, 0.0F));

        CompoundTag tag = new CompoundTag();
        stand.writeCustomData(tag);
        ArmorStandEntity read = (ArmorStandEntity) EntityList.createEntityByName("ArmorStand", world);
        read.readCustomData(tag);
        assertEquals(helmet.getItem(), read.getEquipment(4).getItem());
        assertNull(read.getEquipment(0));
        assertEquals(new app.game.util.Rotations(10.0F, 20.0F, 0.0F), read.lastHeadRot());
        // The left arm was never set, yet it reads back as (-10, 0, -10), the pose the stand had
        // from its start.
        assertEquals(new app.game.util.Rotations(-10.0F, 0.0F, -10.0F), read.lastLeftArmRot());

        // A click on the head with an empty hand takes the helmet back.
        assertTrue(stand.interactAt(player, new Vec3(0.0D, 1.8D, 0.0D)));
        assertSame(helmet, player.inventory.getCurrentItem());
        assertNull(stand.getEquipment(4));
    }

    @Test
    void twoQuickHitsBreakItWhileABlastDropsOnlyItsEquipment() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        ArmorStandEntity stand = new ArmorStandEntity(world, 10.5D, 4.0D, 10.5D);
        world.spawnEntityInWorld(stand);
        stand.setEquipment(0, new ItemStack(__i.__s.__i.Items.stick));
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        // After ten ticks, a first hit leaves the stand in the world; a second hit one tick later
        // removes it.
        player.attack(stand);
        assertTrue(world.loadedEntityList.contains(stand));
        game.runTick();
        player.attack(stand);
        assertFalse(world.loadedEntityList.contains(stand));
        // Two item entities remain: the stick from slot 0 and one more.
        assertEquals(2, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count());
        // Other damage than a player's or an arrow's leaves it whole.
        ArmorStandEntity other = new ArmorStandEntity(world, 12.5D, 4.0D, 10.5D);
        world.spawnEntityInWorld(other);
        assertFalse(other.attackEntityFrom(DamageSource.generic, 5.0F));
        assertTrue(world.loadedEntityList.contains(other));
        // Burning costs it 4 health a hit.
        float health = other.getHealth();
        // Fire damage of 1 returns false yet still takes 4 health.
        assertFalse(other.attackEntityFrom(DamageSource.onFire, 1.0F));
        assertEquals(health - 4.0F, other.getHealth(), 1e-6);
        other.setEquipment(1, new ItemStack(Item.getByName("iron_boots")));
        DamageSource blast = DamageSource.fromExplosion(null);
        other.attackEntityFrom(blast, 5.0F);
        assertFalse(world.loadedEntityList.contains(other));
        // The item entities go from 2 to 3: the blast adds one, for the boots in slot 1.
        assertEquals(3, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count());
    }
}
