package game.core.enchantment;

import client.game.entity.EntityList;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import client.util.inventory.InventoryUtil;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.entity.Mob;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.DamageSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The first commit's enchantments in the registry, on the running program's player. */
class EnchantmentsTest {
    @TempDir
    File dir;
    LocalPlayer player;

    @BeforeEach
    void start() {
        Main.start(dir, false);
        player = GameClient.player;
    }

    private static ItemStack enchanted(String item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(Item.getByName(item));
        CompoundTag entry = new CompoundTag();
        entry.setInteger("id", enchantment.effectId);
        entry.setInteger("lvl", level);
        ListTag list = new ListTag();
        list.appendTag(entry);
        stack.setTagCompound(new CompoundTag());
        stack.getTagCompound().setTag("ench", list);
        return stack;
    }

    @Test
    void thornsHurtsTheMobThatHitsTheWearer() {
        ItemStack chestplate = enchanted("iron_chestplate", Enchantment.THORNS, 12);
        player.inventory.armorInventory[2] = chestplate;
        Mob zombie = (Mob) EntityList.createEntityByName("Zombie", GameClient.world);
        GameClient.world.spawnEntityInWorld(zombie);

        player.damage(DamageSource.causeMobDamage(zombie), 3.0F);
        assertEquals(17.0F, player.health);
        assertEquals(18.0F, zombie.health);
        assertEquals(3, chestplate.getItemDamage());

        player.damage(DamageSource.generic, 1.0F);
        assertEquals(3, chestplate.getItemDamage());
    }

    @Test
    void protectionCountsOnlyAgainstItsOwnKindOfDamage() {
        ItemStack fire = enchanted("iron_chestplate", Enchantment.FIRE_PROTECTION, 4);
        assertEquals(InventoryUtil.getArmorScore(new ItemStack(Item.getByName("iron_chestplate"))), InventoryUtil.getArmorScore(fire));
        assertEquals(5, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {enchanted("iron_boots", Enchantment.protection, 4)}, DamageSource.FALL));
        assertEquals(18, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {enchanted("iron_boots", Enchantment.FEATHER_FALLING, 4)}, DamageSource.FALL));

        assertFalse(Enchantment.protection.isCompatibleWith(Enchantment.FIRE_PROTECTION));
        assertTrue(Enchantment.FEATHER_FALLING.isCompatibleWith(Enchantment.FIRE_PROTECTION));
        assertFalse(Enchantment.FEATHER_FALLING.isCompatibleWith(Enchantment.FEATHER_FALLING));
        assertEquals(EnchantmentType.ARMOR_FEET, Enchantment.FEATHER_FALLING.type);
        assertTrue(Enchantment.THORNS.canApplyTo(new ItemStack(Item.getByName("iron_boots"))));
        assertFalse(Enchantment.THORNS.canApplyTo(new ItemStack(Item.getByName("iron_sword"))));
    }
}
