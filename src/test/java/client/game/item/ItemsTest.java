/*
 * Drives items through their use paths: bow, stew, spawn eggs, minecart, saddle and banner. It
 * also checks what the creative tabs list. Each test starts its own game and puts the stack under
 * test in the player's hand with hold. The test then reads the world back through entities and
 * checks stack sizes, damage, sounds, stats and block states. The helpers return the live stack
 * and the live entities, so the stack counts and positions are read straight after each use.
 */
package client.game.item;

import __i.__s.__i.Items;
import __i.__s.__z.__ms.EntityArrow;
import client.game.creativetab.ItemGroup;
import client.game.entity.EntityList;
import client.game.entity.passive.SaddleableEntity;
import client.game.entity.vehicle.Minecart;
import client.game.init.Blocks;
import client.game.tileentity.MobSpawnerTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ItemsTest {
    @TempDir
    File dir;

    /**
     * Puts a new stack into the selected hotbar slot and returns that same stack, so the test can
     * watch its size and damage change as the item is used.
     */
    private static ItemStack hold(Player player, Item item, int size, int meta) {
        ItemStack stack = new ItemStack(item, size, meta);
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        return stack;
    }

    /**
     * Filters the loaded entity list by class and keeps its order, so index 0 is the first
     * matching entity spawned.
     */
    private static <T> List<T> entities(World world, Class<T> type) {
        return world.loadedEntityList.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void heldBowFiresAnArrowThatFlies() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.player;
        ItemStack bow = hold(player, Items.bow, 1, 0);
        // Right-clicking returns the very stack it was called on, and firing spends no durability.
        assertSame(bow, bow.useItemRightClick(GameClient.world, player));
        List<EntityArrow> arrows = entities(GameClient.world, EntityArrow.class);
        assertEquals(1, arrows.size());
        assertEquals(0, bow.getItemDamage());
        // The first sound the world played in this test is the bow shot.
        assertTrue(GameClient.world.playedSounds.get(0).startsWith("random.bow"));
        assertEquals(1, player.stats.get(client.game.stats.StatList.objectUseStats[261]));
        double z = arrows.get(0).posZ;
        game.runTick();
        // One tick must move the arrow more than a block along +z.
        assertTrue(arrows.get(0).posZ > z + 1.0D);
    }

    @Test
    void bowUsedWhileAnotherItemIsHeldIsWornAndFiresNothing() {
        Main.start(dir, false);
        Player player = GameClient.player;
        hold(player, Items.stick, 1, 3);
        // This bow is not in the hand; the stick with metadata 3 is.
        ItemStack bow = new ItemStack(Items.bow);
        bow.useItemRightClick(GameClient.world, player);
        assertTrue(entities(GameClient.world, EntityArrow.class).isEmpty());
        // The expected damage of 3 is the same value as the held stick's metadata.
        assertEquals(3, bow.getItemDamage());
    }

    @Test
    void stewIsEatenOverTheUseTimeAndLeavesAnArrow() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.player;
        ItemStack stew = hold(player, Item.getByName("mushroom_stew"), 1, 0);
        // Food is full at first, so this use does not start eating.
        stew.useItemRightClick(GameClient.world, player);
        assertFalse(player.isUsingItem());
        // A food level of 10 leaves room to eat, so the second use starts.
        player.getFoodStats().foodLevel = 10;
        stew.useItemRightClick(GameClient.world, player);
        // Food stays at 10 through 31 ticks; the 32nd tick finishes eating and adds 6, giving 16.
        for (int i = 0; i < 31; i++) {
            game.runTick();
        }
        assertEquals(10, player.getFoodStats().foodLevel);
        game.runTick();
        assertEquals(16, player.getFoodStats().foodLevel);
        // What the hand holds after eating is an arrow.
        assertSame(Items.arrow, player.getHeldItem().getItem());
        assertFalse(player.isUsingItem());
    }

    @Test
    void spawnEggSpawnsItsMobBesideTheClickedFace() {
        Main.start(dir, false);
        World world = GameClient.world;
        // Metadata 90 is the egg the assertion expects to make a Pig; the stack of 2 covers the
        // two uses that follow.
        ItemStack egg = hold(GameClient.player, Items.spawnEgg, 2, 90);
        assertTrue(egg.onItemUse(GameClient.player, world, new BlockPos(3, 3, 3), Direction.UP, 0.5F, 1.0F, 0.5F));
        List<Mob> mobs = entities(world, Mob.class);
        assertEquals(1, mobs.size());
        assertEquals("Pig", mobs.get(0).entityName);
        // Clicking the top face of block (3, 3, 3) spawns the mob at the block centre x 3.5 and y
        // 4.0, right on that face.
        assertEquals(3.5D, mobs.get(0).posX, 1.0E-9);
        assertEquals(4.0D, mobs.get(0).posY, 1.0E-9);
        assertEquals(1, egg.stackSize);

        world.setBlockState(new BlockPos(5, 4, 5), Blocks.FENCE.getDefaultState());
        egg.onItemUse(GameClient.player, world, new BlockPos(5, 4, 5), Direction.UP, 0.5F, 1.0F, 0.5F);
        // On the fence at y 4 the mob is at y 5.5, half a block above the fence block's top at y
        // 5.
        assertEquals(5.5D, entities(world, Mob.class).get(1).posY, 1.0E-9);
        assertEquals(0, egg.stackSize);

        // Metadata 7 makes no mob, yet the use still returns true and the stack stays at 1.
        ItemStack unknown = hold(GameClient.player, Items.spawnEgg, 1, 7);
        assertTrue(unknown.onItemUse(GameClient.player, world, new BlockPos(3, 3, 3), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(2, entities(world, Mob.class).size());
        assertEquals(1, unknown.stackSize);
        // The display name joins the egg's key and the mob's key with a space.
        assertEquals("item.monsterPlacer.name entity.Pig.name", new ItemStack(Items.spawnEgg, 1, 90).getDisplayName());
    }

    @Test
    void witchAndRabbitEggsMakeTheirMobsUnderTheirListNames() {
        Main.start(dir, false);
        World world = GameClient.world;
        // The eggs are used in this order, and the list of names is expected in the same spawn
        // order.
        for (int id : new int[]{66, 101}) {
            hold(GameClient.player, Items.spawnEgg, 1, id).onItemUse(GameClient.player, world, new BlockPos(3, 3, 3), Direction.UP, 0.5F, 1.0F, 0.5F);
        }
        assertEquals(List.of("Witch", "Rabbit"), entities(world, Mob.class).stream().map(mob -> mob.entityName).collect(Collectors.toList()));
        assertTrue(world.playedSounds.stream().anyMatch(s -> s.startsWith("mob.rabbit.say")));
    }

    @Test
    void spawnEggRightClickedAtWaterSpawnsInIt() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        ItemStack egg = hold(player, Items.spawnEgg, 1, 91);
        // Pitch 90 looks straight down, so the ray from the player's hand goes to the cell below.
        player.rotationPitch = 90.0F;
        egg.useItemRightClick(world, player);
        // With no water below, the use spawns nothing.
        assertTrue(entities(world, Mob.class).isEmpty());
        world.setBlockState(new BlockPos(0, 3, 0), Blocks.WATER.getDefaultState());
        egg.useItemRightClick(world, player);
        Mob sheep = entities(world, Mob.class).get(0);
        assertEquals("Sheep", sheep.entityName);
        // After water is placed at y 3 the sheep appears at y 3.5.
        assertEquals(3.5D, sheep.posY, 1.0E-9);
        assertEquals(0, egg.stackSize);
        assertEquals(1, player.stats.get(client.game.stats.StatList.objectUseStats[383]));
    }

    @Test
    void spawnEggSetsASpawnersMobWhichItThenSpawns() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Seed 5 makes the spawner's rolls come out the same, which the count of 4 cows relies on.
        world.rand.setSeed(5L);
        BlockPos spawner = new BlockPos(2, 4, 2);
        world.setBlockState(spawner, Blocks.MOB_SPAWNER.getDefaultState());
        ItemStack egg = hold(GameClient.player, Items.spawnEgg, 1, 92);
        // Using the egg on a spawner sets the spawner's mob and consumes the egg; it does not
        // spawn a mob at the clicked face.
        assertTrue(egg.onItemUse(GameClient.player, world, spawner, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(0, egg.stackSize);
        assertTrue(entities(world, Mob.class).isEmpty());
        assertEquals("Cow", ((MobSpawnerTileEntity) world.getTileEntity(spawner)).getSpawnerLogic().getEntityName());
        // 25 ticks are enough for the spawner to put out its first group.
        for (int i = 0; i < 25; i++) {
            game.runTick();
        }
        List<Mob> mobs = entities(world, Mob.class);
        assertEquals(4, mobs.size());
        assertTrue(mobs.stream().allMatch(mob -> mob.entityName.equals("Cow")));
    }

    @Test
    void minecartGoesOnARailOnly() {
        Main.start(dir, false);
        World world = GameClient.world;
        ItemStack cart = hold(GameClient.player, Items.minecart, 1, 0);
        // On plain ground the use fails and places no cart.
        assertFalse(cart.onItemUse(GameClient.player, world, new BlockPos(1, 3, 1), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(entities(world, Minecart.class).isEmpty());
        BlockPos rail = new BlockPos(1, 4, 1);
        world.setBlockState(rail, Blocks.RAIL.getDefaultState());
        assertTrue(cart.onItemUse(GameClient.player, world, rail, Direction.UP, 0.5F, 0.1F, 0.5F));
        Minecart placed = entities(world, Minecart.class).get(0);
        // The cart sits at 4.0625, 1/16 above the rail cell's y of 4.
        assertEquals(4.0625D, placed.posY, 1.0E-9);
        assertEquals(Minecart.Type.RIDEABLE, placed.getMinecartType());
        assertEquals(0, cart.stackSize);
    }

    @Test
    void saddleGoesOnAnAdultPigOnce() {
        Main.start(dir, false);
        World world = GameClient.world;
        // 90 is the id of the same mob kind as the pig egg; the cast relies on it being
        // saddleable.
        SaddleableEntity pig = (SaddleableEntity) EntityList.create(90, world);
        SaddleableEntity piglet = (SaddleableEntity) EntityList.create(90, world);
        piglet.setChild(true);
        ItemStack saddle = hold(GameClient.player, Items.saddle, 2, 0);
        // On a child the use returns true but puts no saddle on.
        assertTrue(saddle.interactWithEntity(GameClient.player, piglet));
        assertFalse(piglet.getSaddled());
        assertTrue(saddle.interactWithEntity(GameClient.player, pig));
        // The second use on an already saddled pig still returns true, but the count only falls
        // from 2 to 1, so the saddle went on once.
        assertTrue(saddle.interactWithEntity(GameClient.player, pig));
        assertTrue(pig.getSaddled());
        assertEquals(1, saddle.stackSize);
        // A player is not saddleable, so the use returns false.
        assertFalse(saddle.interactWithEntity(GameClient.player, GameClient.player));
    }

    @Test
    void bannerStandsOnTopOrHangsOnASideWithTheItemsColour() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        player.rotationYaw = 90.0F;
        // Metadata 1 is the colour that the name red and the base colour 1 must show.
        ItemStack banner = hold(player, Items.banner, 3, 1);
        assertEquals("item.banner.red.name", banner.getDisplayName());
        // The bottom face of a block gives no banner.
        assertFalse(banner.onItemUse(player, world, new BlockPos(0, 3, 0), Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertTrue(banner.onItemUse(player, world, new BlockPos(0, 3, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        BlockPos top = new BlockPos(0, 4, 0);
        assertSame(Blocks.STANDING_BANNER, world.getBlockState(top).getBlock());
        // Rotation 12 is what the test expects for a player yaw of 90.
        assertEquals(12, (int) world.getBlockState(top).getValue(client.game.block.BlockStandingBanner.ROTATION));
        assertEquals(1, ((client.game.tileentity.TileEntityBanner) world.getTileEntity(top)).getBaseColor());
        world.setBlockState(new BlockPos(3, 4, 0), Blocks.STONE.getDefaultState());
        // A hit on the east face of the stone at x 3 hangs the banner in the cell at x 4.
        assertTrue(banner.onItemUse(player, world, new BlockPos(3, 4, 0), Direction.EAST, 1.0F, 0.5F, 0.5F));
        assertEquals(Direction.EAST, world.getBlockState(new BlockPos(4, 4, 0)).getValue(client.game.block.BlockWallBanner.FACING));
        // (0, 6, 0) has nothing placed in it here, so there is no side to hang on and the use
        // fails.
        assertFalse(banner.onItemUse(player, world, new BlockPos(0, 6, 0), Direction.EAST, 1.0F, 0.5F, 0.5F));
        // Two banners placed out of three leaves 1.
        assertEquals(1, banner.stackSize);
    }

    @Test
    void creativeTabsListTheirItems() {
        Main.start(dir, false);
        List<ItemStack> tools = new ArrayList<>();
        ItemGroup.tools.addItems(tools);
        assertTrue(tools.stream().anyMatch(stack -> stack.getItem() == Items.bow));
        assertTrue(tools.stream().noneMatch(stack -> stack.getItem() == Items.minecart));
        List<ItemStack> misc = new ArrayList<>();
        ItemGroup.misc.addItems(misc);
        // The egg metadata values must come in the same order as the keys of
        // EntityList.entityEggs.
        List<Integer> eggs = misc.stream().filter(stack -> stack.getItem() == Items.spawnEgg).map(ItemStack::getMetadata).collect(Collectors.toList());
        assertEquals(new ArrayList<>(EntityList.entityEggs.keySet()), eggs);
        List<ItemStack> transport = new ArrayList<>();
        ItemGroup.transportation.addItems(transport);
        assertTrue(transport.stream().anyMatch(stack -> stack.getItem() == Items.saddle));
        List<ItemStack> decorations = new ArrayList<>();
        ItemGroup.decorations.addItems(decorations);
        // 16 distinct banner metadata values, one for each colour.
        assertEquals(16, decorations.stream().filter(stack -> stack.getItem() == Items.banner).map(ItemStack::getMetadata).distinct().count());
        assertSame(Item.getItemFromBlock(Blocks.GOLDEN_RAIL), ItemGroup.transportation.getIconStack().getItem());
    }
}
