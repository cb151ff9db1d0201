/*
 * Exercises enchantments from start to finish on the player of a freshly started client; start
 * runs Main.start before each test and keeps GameClient.player. enchanted builds an item stack
 * that carries one enchantment in its ench list tag, the form the damage, armor and air code read.
 * The tests then drive combat, the enchanting table, the enchantment list and breathing through
 * ticks and clicks.
 */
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
import game.common.inventory.ContainerEnchantment;
import game.core.util.BlockPos;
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

    /**
     * The tag holds a list with one compound of id and lvl; the stack's tag is replaced, so any
     * earlier tag is lost.
     */
    private static ItemStack enchanted(String item, __i.__s.__a.Enchantments enchantment, int level) {
        ItemStack stack = new ItemStack(Item.getByName(item));
        CompoundTag entry = new CompoundTag();
        entry.setInteger("id", enchantment.id);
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

        // After a 3-point mob hit the player's health reads 17, the zombie's reads 18 and the
        // chestplate has taken 3 damage.
        player.damage(DamageSource.causeMobDamage(zombie), 3.0F);
        assertEquals(17.0F, player.health);
        assertEquals(18.0F, zombie.health);
        assertEquals(3, chestplate.getItemDamage());

        // Damage with no mob source leaves the chestplate's damage at 3.
        player.damage(DamageSource.generic, 1.0F);
        assertEquals(3, chestplate.getItemDamage());
    }

    @Test
    void protectionCountsOnlyAgainstItsOwnKindOfDamage() {
        ItemStack fire = enchanted("iron_chestplate", Enchantment.FIRE_PROTECTION, 4);
        // Fire protection leaves the plain armor score unchanged.
        assertEquals(InventoryUtil.getArmorScore(new ItemStack(Item.getByName("iron_chestplate"))), InventoryUtil.getArmorScore(fire));
        // Against fall damage, protection 4 adds 5 to the modifier and feather falling 4 adds 18.
        assertEquals(5, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {enchanted("iron_boots", Enchantment.PROTECTION, 4)}, DamageSource.FALL));
        assertEquals(18, EnchantmentHelper.getEnchantmentModifierDamage(new ItemStack[] {enchanted("iron_boots", Enchantment.FEATHER_FALLING, 4)}, DamageSource.FALL));

        // Protection and fire protection exclude each other; feather falling goes with fire
        // protection but not with itself.
        assertFalse(Enchantment.PROTECTION.isCompatible(Enchantment.FIRE_PROTECTION));
        assertTrue(Enchantment.FEATHER_FALLING.isCompatible(Enchantment.FIRE_PROTECTION));
        assertFalse(Enchantment.FEATHER_FALLING.isCompatible(Enchantment.FEATHER_FALLING));
        assertEquals(EnchantmentType.ARMOR_FEET, Enchantment.FEATHER_FALLING.type);
        assertTrue(Enchantment.THORNS.canApply(new ItemStack(Item.getByName("iron_boots"))));
        assertFalse(Enchantment.THORNS.canApply(new ItemStack(Item.getByName("iron_sword"))));
    }

    @Test
    void theEnchantingTableOffersLevelsAndEnchantsForThem() {
        GameClient game = GameClient.getInstance();
        player.rotationYaw = 0.0F;
        player.rotationPitch = 0.0F;
        // With yaw and pitch at zero, the right click (button 1) on the next line has to land on
        // this block, two along z and one above the feet; otherwise the cast to
        // ContainerEnchantment fails.
        BlockPos pos = new BlockPos(0, (int) Math.floor(player.posY) + 1, 2);
        GameClient.world.setBlockState(pos, client.game.init.Blocks.ENCHANTING_TABLE.getDefaultState());
        game.mouseClicked(0, 0, 1);
        ContainerEnchantment window = assertInstanceOf(ContainerEnchantment.class, player.openedWindow);

        window.table.setInventorySlotContents(0, new ItemStack(Item.getByName("stick")));
        window.table.markDirty();
        // Each change to slot 0 is followed by markDirty before enchantLevels is read.
        assertArrayEquals(new int[3], window.enchantLevels, "a stick takes no enchantment");

        ItemStack pickaxe = new ItemStack(Item.getByName("iron_pickaxe"));
        window.table.setInventorySlotContents(0, pickaxe);
        window.table.markDirty();
        assertTrue(window.enchantLevels[0] >= 1 && window.enchantLevels[2] <= 8, "no bookshelves: low levels");
        for (int clue : window.enchantClue) {
            // Each clue is either -1 or an id whose enchantment can apply to the pickaxe.
            assertTrue(clue == -1 || __i.__s.__a.Enchantments.byId(clue).canApply(pickaxe));
        }
        assertFalse(window.enchantItem(player, 0), "the player has no levels");
        player.experienceLevel = 30;
        int clue = window.enchantClue[0];
        assertTrue(window.enchantItem(player, 0));
        // Row 0 at 30 levels costs exactly one level, leaving 29.
        assertEquals(29, player.experienceLevel);
        assertTrue(EnchantmentHelper.getEnchantmentLevel(clue, pickaxe) > 0, "the offered enchantment is on the pickaxe");
        assertArrayEquals(new int[3], window.enchantLevels, "an enchanted item takes no more");

        // Ten bookshelves: x from -2 to 2 at two heights, in a row two blocks past the table along
        // z.
        for (int x = -2; x <= 2; x++) {
            for (int y = 0; y <= 1; y++) {
                GameClient.world.setBlockState(pos.add(x, y, 2), client.game.init.Blocks.BOOKSHELF.getDefaultState());
            }
        }
        // A fresh diamond chestplate is used because the enchanted pickaxe gets no more offers.
        window.table.setInventorySlotContents(0, new ItemStack(Item.getByName("diamond_chestplate")));
        window.table.markDirty();
        assertTrue(window.enchantLevels[2] >= 20, "ten bookshelves raise the last row");
    }

    @Test
    void theListIsTheOneByIdAndByName() {
        assertSame(Enchantment.SHARPNESS, __i.__s.__a.Enchantments.byName("sharpness"));
        assertSame(Enchantment.THORNS, __i.__s.__a.Enchantments.byId(7));
        assertEquals(25, __i.__s.__a.Enchantments.VALUES.length);
        // Respiration's minimum cost at level 1 is 10, written as 10 minus 5 equals 5; its maximum
        // at level 1 is 40.
        assertEquals(5, Enchantment.RESPIRATION.getMinCost(1) - 5);
        assertEquals(40, Enchantment.RESPIRATION.getMaxCost(1));
        assertEquals(3, Enchantment.RESPIRATION.getMaxLevel());
        // Id 7 already belongs to thorns, so a new enchantment with that id is refused.
        assertThrows(IllegalArgumentException.class, () -> new Enchantment(7, new game.core.util.ResourceLocation("spikes"), 1, EnchantmentType.ALL));
        // Against undead: sharpness 3 at 1.25 a level gives 3.75 and smite 2 at 2.5 a level gives
        // 5, 8.75 in all.
        assertEquals(1.25F * 3 + 2.5F * 2, EnchantmentHelper.getDamageModifier(twoDamageKinds(), app.client.entity.MobType.UNDEAD));
    }

    private static ItemStack twoDamageKinds() {
        ItemStack sword = enchanted("iron_sword", Enchantment.SHARPNESS, 3);
        sword.addEnchantment(Enchantment.SMITE, 2);
        return sword;
    }

    @Test
    void respirationKeepsTheAirLongerUnderWater() {
        // Water fills y 4 to 6 in the player's column; after 100 ticks there the air reads 200.
        for (int y = 4; y <= 6; y++) {
            GameClient.world.setBlockState(new BlockPos((int) Math.floor(player.posX), y, (int) Math.floor(player.posZ)), client.game.init.Blocks.WATER.getDefaultState());
        }
        for (int i = 0; i < 100; i++) {
            GameClient.getInstance().runTick();
        }
        assertEquals(200, player.getAir());

        player.setAir(300);
        player.inventory.armorInventory[3] = enchanted("iron_helmet", Enchantment.RESPIRATION, 3);
        for (int i = 0; i < 100; i++) {
            GameClient.getInstance().runTick();
        }
        assertTrue(player.getAir() > 250, "level 3 keeps the air three times in four");

        player.inventory.armorInventory[3] = null;
        // From -19, one tick brings the air to 0 and costs health.
        player.setAir(-19);
        GameClient.getInstance().runTick();
        assertEquals(0, player.getAir());
        assertTrue(player.health < 20.0F, "drowning hurts");
    }
}
