/*
 * Starts the client without a window before each test, and takes its local player, world and live
 * main inventory array, which the tests fill directly. Several helpers take no player argument yet
 * see exactly the state the test put on GameClient.player and GameClient.world. FakePlayer
 * entities are spawned as targets, and the server's received packets show what the helpers sent.
 * Module listeners are unregistered from EventManager after every test.
 */
package client.util;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Client;
import client.main.Main;
import client.main.module.Module;
import client.util.inventory.InventoryUtil;
import client.util.misc.LineSegment;
import client.util.misc.Vector2;
import client.util.misc.Vector3;
import com.darkmagician6.eventapi.EventManager;
import com.mojang.authlib.GameProfile;
import game.core.client.GameClient;
import game.core.client.entity.FakePlayer;
import game.core.client.entity.LocalPlayer;
import game.core.entity.item.EntityItem;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.BlockPos;
import game.engine.util.Point3D;
import mod.client.util.AimUtil;
import mod.client.utils.TrajectoryPath;
import net.minecraft.network.play.client.C10PacketCreativeInventoryAction;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.util.vector.Vector3f;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** The aiming, inventory and geometry helpers, on the running program's player and world. */
class HelpersTest {
    @TempDir
    File dir;
    GameClient game;
    LocalPlayer player;
    ItemStack[] inventory;

    @BeforeEach
    void start() {
        game = Main.start(dir, false);
        player = GameClient.player;
        // This is the player's own array, not a copy, so writes to it change the player's
        // inventory.
        inventory = player.inventory.mainInventory;
    }

    @AfterEach
    void stopModules() {
        for (Module module : Client.instance.getModules()) {
            EventManager.unregister(module);
        }
    }

    private static ItemStack stack(String item) {
        return new ItemStack(Item.getByName(item));
    }

    /**
     * Writes one enchantment as a compound of id and lvl inside an ench list on a fresh tag,
     * replacing any tag the stack had.
     */
    private static ItemStack enchanted(String item, int id, int level) {
        ItemStack stack = stack(item);
        CompoundTag enchantment = new CompoundTag();
        enchantment.setInteger("id", id);
        enchantment.setInteger("lvl", level);
        ListTag list = new ListTag();
        list.appendTag(enchantment);
        stack.setTagCompound(new CompoundTag());
        stack.getTagCompound().setTag("ench", list);
        return stack;
    }

    /**
     * The other player stands dz blocks along z from the local player, at the same x and height.
     * It is added to the world so searches can find it.
     */
    private FakePlayer standing(double dz) {
        FakePlayer other = new FakePlayer(GameClient.world, new GameProfile(UUID.randomUUID(), "other"));
        other.setPosition(player.posX, player.posY, player.posZ + dz);
        GameClient.world.spawnEntityInWorld(other);
        return other;
    }

    @Test
    void aimUtilPicksTheBestHotbarWeaponWithoutChangingTheHeldSlotAndCountsTheMainSlots() {
        inventory[2] = stack("iron_sword");
        inventory[5] = stack("diamond_sword");
        // The golden sword with enchantment 16 at level 4 in slot 7 is expected to beat the plain
        // diamond sword in slot 5, while the held slot stays 0.
        inventory[7] = enchanted("golden_sword", 16, 4);
        assertEquals(7, AimUtil.getBestHotbarSlot(player));
        assertEquals(0, player.inventory.currentItem);

        assertFalse(AimUtil.isInventoryFull());
        // Every slot filled with a stick makes the main inventory count as full.
        Arrays.fill(inventory, stack("stick"));
        assertTrue(AimUtil.isInventoryFull());
    }

    @Test
    void aimUtilTellsLiquidAtTheHeadFromLiquidAtTheFeet() {
        // Water goes only one block above the player's position, so the head check is true and the
        // feet check false.
        BlockPos head = new BlockPos(player.posX, player.posY + 1.0D, player.posZ);
        GameClient.world.setBlockState(head, Blocks.WATER.getDefaultState());
        assertTrue(AimUtil.isLiquidAtHead());
        assertFalse(AimUtil.isLiquidAtFeet());
    }

    @Test
    void aimUtilArcHeadsForTheTargetWhileWalkingBackward() {
        // Even while walking backward (moveForward -1), the first arc point lies toward the target
        // 10 blocks along +z and on the player's x.
        player.moveForward = -1.0F;
        List<Vector3f> points = AimUtil.arcPoints(player.posX, player.posY, player.posZ + 10.0D, 1.0D);
        assertTrue(points.get(0).z > player.posZ);
        assertEquals(player.posX, points.get(0).x, 0.01D);
    }

    @Test
    void inventoryUtilRanksWeaponsAndArmour() {
        InventoryUtil util = new InventoryUtil();
        inventory[1] = stack("golden_sword");
        inventory[20] = stack("iron_sword");
        // The golden sword in slot 1 wins the general weapon ranking, while the iron sword in slot
        // 20 wins the sword ranking.
        assertEquals(1, util.findBestWeaponSlot());
        assertEquals(20, util.findBestSwordSlot());
        // indexOfEquivalent finds the iron sword at 20 for 6.0, but nothing for 7.0, giving -1.
        assertEquals(20, InventoryUtil.indexOfEquivalent(stack("iron_sword"), 6.0D));
        assertEquals(-1, InventoryUtil.indexOfEquivalent(stack("iron_sword"), 7.0D));

        ItemStack chestplate = enchanted("iron_chestplate", 0, 2);
        // An iron chestplate with enchantment 0 at level 2 scores 8. It isn't best against a worn
        // diamond chestplate in armour slot 2, but it is against leather.
        assertEquals(8, InventoryUtil.getArmorScore(chestplate));
        player.inventory.armorInventory[2] = stack("diamond_chestplate");
        assertFalse(InventoryUtil.isBestArmor(chestplate));
        player.inventory.armorInventory[2] = stack("leather_chestplate");
        assertTrue(InventoryUtil.isBestArmor(chestplate));
    }

    @Test
    void inventoryUtilDropsAWholeSlotAndResendsTheInventory() {
        inventory[0] = new ItemStack(Item.getByName("stick"), 5);
        // Slot 36 maps to main inventory index 0 here, and the whole stack of 5 is dropped as one
        // item entity.
        new InventoryUtil().dropSlot(36);
        assertNull(inventory[0]);
        List<EntityItem> dropped = GameClient.world.loadedEntities.stream().filter(e -> e instanceof EntityItem).map(e -> (EntityItem) e).collect(Collectors.toList());
        assertEquals(5, dropped.get(0).getEntityItem().stackSize);

        // Resyncing sends one creative inventory packet per slot, 36 in all: the first for slot 36
        // and the tenth for slot 9.
        InventoryUtil.resyncInventory();
        List<Integer> slots = game.server.getReceivedPackets().stream().filter(p -> p instanceof C10PacketCreativeInventoryAction).map(p -> ((C10PacketCreativeInventoryAction) p).getSlotId()).collect(Collectors.toList());
        assertEquals(36, slots.size());
        assertEquals(36, slots.get(0));
        assertEquals(9, slots.get(9));
    }

    @Test
    void trajectoryPathFindsWhatStandsInTheLineOfFire() {
        // Alone, the target 10 away is found. Once another player stands 5 away on the same line,
        // that player is found first.
        FakePlayer target = standing(10.0D);
        assertSame(target, new TrajectoryPath(target).findNearest());
        FakePlayer inTheWay = standing(5.0D);
        assertSame(inTheWay, new TrajectoryPath(target).findNearest());
    }

    @Test
    void lineSegmentFollowsTheGamesLookAndSpacesItsPoints() {
        Point3D origin = new Point3D(0.0D, 0.0D, 0.0D);
        // From the origin at length 2, yaw 90 points along −x and pitch 90 along −y, each within
        // 1e-9.
        assertEquals(-2.0D, new LineSegment(origin, 90.0F, 0.0F, 2.0D).getEnd().x, 1.0E-9D);
        assertEquals(-2.0D, new LineSegment(origin, 0.0F, 90.0F, 2.0D).getEnd().y, 1.0E-9D);
        // Spacing 3 along a length of 10 gives 4 points. A segment shorter than the spacing still
        // ends on its own end point, at z 1.
        assertEquals(4, new LineSegment(origin, new Point3D(0.0D, 0.0D, 10.0D)).getPointsEvery(3.0D).size());
        List<Point3D> shorter = new LineSegment(origin, new Point3D(0.0D, 0.0D, 1.0D)).getPointsEvery(3.0D);
        assertEquals(1.0D, shorter.get(shorter.size() - 1).z);
    }

    @Test
    void vectorsMeasureStraightLineDistance() {
        // The 3-4-5 and 1-2-2 triangles give exact lengths of 5 and 3.
        assertEquals(5.0D, new Vector2(0.0D, 0.0D).distanceTo(new Vector2(3.0D, 4.0D)), 1.0E-9D);
        assertEquals(3.0D, new Vector3(0.0D, 0.0D, 0.0D).distanceTo(new Vector3(1.0D, 2.0D, 2.0D)), 1.0E-9D);
    }
}
