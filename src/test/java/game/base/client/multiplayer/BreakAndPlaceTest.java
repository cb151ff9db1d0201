/*
 * Drives the game's PlayerController with simulated clicks in a freshly started world to check
 * what breaking and placing blocks does. dig repeats the damage call until the block is air. use
 * puts a stack in the selected hotbar slot and right-clicks the middle of one block face. stacksOf
 * counts dropped item entities by item and metadata. Each test starts its own game in the
 * temporary directory, and every helper reads the world and player from GameClient's static
 * fields, so they work only after Main.start.
 */
package game.base.client.multiplayer;

import __i.__s.__i.Items;
import __i.__s.__n.CobblestoneWallPart;
import app.game.block.CocoaBlock;
import client.game.block.BlockSign;
import client.game.block.BlockTripWireHook;
import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.tileentity.SignCommandBlock;
import client.main.Main;
import game.core.block.DoorBlock;
import game.core.block.WireBlock;
import game.base.world.WorldOptions;
import game.core.client.GameClient;
import game.core.entity.Mob;
import game.core.entity.item.EntityItem;
import game.core.entity.item.EntityPainting;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** Breaking and placing blocks by the player's clicks, through the game's player controller. */
class BreakAndPlaceTest {
    @TempDir
    File dir;

    /** Digs the block as the held mouse button does, until it is gone. */
    private static void dig(PlayerController controller, BlockPos pos) {
        controller.clickBlock(pos, Direction.UP);
        // The loop is capped at 1000 damage calls, so a block that never breaks ends the loop
        // instead of hanging; the block is then left standing for the test's assertions to catch.
        for (int i = 0; i < 1000 && !GameClient.world.isAirBlock(pos); i++) {
            controller.onPlayerDamageBlock(pos, Direction.UP);
        }
    }

    /** The player right-clicks the block's face holding one of the item. */
    private static boolean use(GameClient game, Item item, BlockPos pos, Direction side) {
        return use(game, new ItemStack(item), pos, side);
    }

    private static boolean use(GameClient game, ItemStack stack, BlockPos pos, Direction side) {
        // Writing straight into the selected slot makes the stack the held item, so the controller
        // sees the same stack object that is passed to it.
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = stack;
        // The hit point is the centre of the clicked face, the block centre moved half a block
        // along the face's direction; side UP on block (10,4,7) gives (10.5, 5.0, 7.5).
        Vec3 hit = new Vec3(pos.getX() + 0.5 + side.getFrontOffsetX() * 0.5, pos.getY() + 0.5 + side.getFrontOffsetY() * 0.5, pos.getZ() + 0.5 + side.getFrontOffsetZ() * 0.5);
        // Returns the controller's answer to whether the right-click took effect, which the tests
        // assert as success or refusal.
        return game.playerController.onPlayerRightClick(GameClient.player, GameClient.world, stack, pos, side, hit);
    }

    private static long stacksOf(Item item, int meta) {
        // Counts dropped entities, not the items inside them, so three bean entities count 3
        // whatever their stack sizes.
        return GameClient.world.loadedEntityList.stream().filter(e -> e instanceof EntityItem && ((EntityItem) e).getEntityItem().getItem() == item
                && ((EntityItem) e).getEntityItem().getMetadata() == meta).count();
    }

    /** A mossy wall, a ripe cocoa pod (on its jungle log), a wither skull, a birch log, spruce planks and grass beside the player. */
    private static BlockPos[] build(World world) {
        // Positions are relative to the block at the player's feet: the wall is east, the jungle
        // log south with the pod east of it, the skull west, and grass, birch and spruce in a row
        // to the north from west to east.
        BlockPos feet = new BlockPos(GameClient.player), wall = feet.east(), log = feet.south(), pod = log.east(), skull = feet.west();
        BlockPos birch = feet.north(), spruce = birch.east(), grass = birch.west();
        world.setBlockState(birch, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.BIRCH));
        world.setBlockState(spruce, Blocks.PLANKS.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.SPRUCE));
        world.setBlockState(grass, Blocks.GRASS.getDefaultState());
        world.setBlockState(wall, Blocks.COBBLESTONE_WALL.getDefaultState().withProperty(CobblestoneWallPart.variantProperty, CobblestoneWallPart.Variant.MOSSY));
        world.setBlockState(log, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.JUNGLE));
        // The pod faces west, toward the jungle log it sits east of; with AGE 2 the first test
        // expects three beans from it.
        world.setBlockState(pod, Blocks.COCOA.getDefaultState().withProperty(CocoaBlock.FACING, Direction.WEST).withProperty(CocoaBlock.AGE, 2));
        // The skull is placed by using the item on the block below, as a player would, so the
        // item's own placement code runs instead of a direct state set.
        new ItemStack(Items.SKULL, 1, 1).onItemUse(GameClient.player, world, skull.down(), Direction.UP, 0.5F, 1.0F, 0.5F);
        // The jungle log is left out of the returned positions, so digging them all leaves it
        // standing.
        return new BlockPos[]{wall, pod, skull, birch, spruce, grass};
    }

    @Test
    void aSurvivalBreakDropsWhatTheBlockNamesForThePlayerToTakeAndACreativeOneNothing() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // The drops are counted before any tick runs, so none has been picked up yet.
        for (BlockPos pos : build(world)) {
            dig(game.playerController, pos);
        }
        assertEquals(1, stacksOf(Item.getItemFromBlock(Blocks.COBBLESTONE_WALL), 1), "the mossy wall");
        assertEquals(3, stacksOf(Items.DYE, 3), "three beans from a ripe pod");
        assertEquals(1, stacksOf(Items.SKULL, 1), "the wither skull");
        assertEquals(1, stacksOf(Item.getItemFromBlock(Blocks.LOG), PlanksBlock.WoodType.BIRCH.getMetadata()), "the birch log");
        assertEquals(1, stacksOf(Item.getItemFromBlock(Blocks.PLANKS), PlanksBlock.WoodType.SPRUCE.getMetadata()), "the spruce planks");
        assertEquals(1, stacksOf(Item.getItemFromBlock(Blocks.DIRT), 0), "dirt from grass");
        // Forty ticks give the player time to collect every drop lying beside its feet.
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertEquals(0, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count(), "the player took them");
        assertTrue(java.util.Arrays.stream(GameClient.player.inventory.mainInventory).anyMatch(s -> s != null && s.getItem() == Items.SKULL));

        // The same blocks are rebuilt in the same places; in creative each one is air right after
        // its dig, and no item entity appears.
        game.playerController.setGameType(WorldOptions.GameMode.CREATIVE);
        for (BlockPos pos : build(world)) {
            dig(game.playerController, pos);
            assertTrue(world.isAirBlock(pos));
        }
        assertEquals(0, world.loadedEntityList.stream().filter(e -> e instanceof EntityItem).count());
    }

    @Test
    void theItemsThatPlaceBlocksPutThemWhereTheirRulesAllow() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Each setup lies three blocks from the player along an axis or diagonal, so they don't
        // touch; sand is one lower so the wart above it lands at foot level.
        BlockPos f = new BlockPos(GameClient.player), planks = f.add(3, 0, 0), hook = f.add(-3, 0, 0), source = f.add(0, 0, 3), wall = f.add(0, 0, -3), sand = f.add(3, -1, 3), canvas = f.add(3, 0, -3), door = f.add(-3, 0, -3);
        world.setBlockState(planks, Blocks.PLANKS.getDefaultState());
        // The stone two above the planks is the roof the later assertion message refers to.
        world.setBlockState(planks.up(2), Blocks.STONE.getDefaultState());
        assertTrue(use(game, Items.flintAndSteel, planks, Direction.UP));
        assertSame(Blocks.FIRE, world.getBlockState(planks.up()).getBlock());
        // Ticks the world directly, up to 3000 times, until the fire block is gone; the cap stops
        // the loop if it never burns out.
        for (int i = 0; i < 3000 && !world.isAirBlock(planks.up()); i++) {
            world.tick();
        }
        assertTrue(world.isAirBlock(planks.up()), "under a roof, with nothing to burn, it burns out");

        // Hooks go on the south face of hook.north() and the north face of hook.add(0,0,3), so
        // they end up at hook and hook.add(0,0,2). The string fills hook.add(0,0,1) between them,
        // where the pig is set to stand.
        world.setBlockState(hook.north(), Blocks.STONE.getDefaultState());
        world.setBlockState(hook.add(0, 0, 3), Blocks.STONE.getDefaultState());
        use(game, Item.getItemFromBlock(Blocks.TRIPWIRE_HOOK), hook.north(), Direction.SOUTH);
        use(game, Item.getItemFromBlock(Blocks.TRIPWIRE_HOOK), hook.add(0, 0, 3), Direction.NORTH);
        assertTrue(use(game, Items.STRING, hook.south().down(), Direction.UP));
        assertTrue(world.getBlockState(hook).getValue(BlockTripWireHook.ATTACHED));
        Mob pig = new Mob(world, "Pig");
        pig.setPosition(hook.getX() + 0.5, hook.getY(), hook.getZ() + 1.5);
        world.spawnEntityInWorld(pig);
        world.tick();
        assertTrue(world.getBlockState(hook).getValue(BlockTripWireHook.POWERED), "a mob on the string trips it");

        // The far wire at source+2 is laid first and the near one second, so the far wire's power
        // must update when the near wire joins it to the block.
        world.setBlockState(source, Blocks.REDSTONE_BLOCK.getDefaultState());
        assertTrue(use(game, Items.REDSTONE, source.add(2, 0, 0).down(), Direction.UP));
        assertTrue(use(game, Items.REDSTONE, source.east().down(), Direction.UP));
        assertEquals(14, world.getBlockState(source.add(2, 0, 0)).getValue(WireBlock.power));

        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        // One sign goes on top of the block north of the stone and stands; the other goes on the
        // stone's south face and hangs, its ROTATION holding that face's index.
        assertTrue(use(game, Items.sign, wall.north().down(), Direction.UP));
        assertTrue(use(game, Items.sign, wall, Direction.SOUTH));
        assertSame(Blocks.STANDING_SIGN, world.getBlockState(wall.north()).getBlock());
        assertSame(Blocks.WALL_SIGN, world.getBlockState(wall.south()).getBlock());
        assertEquals(Direction.SOUTH.getIndex(), world.getBlockState(wall.south()).getValue(BlockSign.ROTATION), "the face it hangs on");
        assertTrue(world.getTileEntity(wall.south()) instanceof SignCommandBlock);

        world.setBlockState(sand, Blocks.SOUL_SAND.getDefaultState());
        // Items.PLANT on soul sand places nether wart above it; on the block east of the sand the
        // same use is refused.
        assertTrue(use(game, Items.PLANT, sand, Direction.UP));
        assertSame(Blocks.NETHER_WART, world.getBlockState(sand.up()).getBlock());
        assertFalse(use(game, Items.PLANT, sand.east(), Direction.UP), "not on grass");

        world.setBlockState(canvas, Blocks.STONE.getDefaultState());
        // Using the painting on the stone's east face spawns a painting entity whose facing is
        // that face.
        assertTrue(use(game, Items.painting, canvas, Direction.EAST));
        assertEquals(Direction.EAST, world.loadedEntityList.stream().filter(e -> e instanceof EntityPainting).map(e -> ((EntityPainting) e).facing).findFirst().orElseThrow());

        // Placing a wooden door on top of door.down() fills both door and door.up().
        assertTrue(use(game, Item.getItemFromBlock(Blocks.WOODEN_DOOR), door.down(), Direction.UP));
        assertSame(Blocks.WOODEN_DOOR, world.getBlockState(door).getBlock());
        assertSame(Blocks.WOODEN_DOOR, world.getBlockState(door.up()).getBlock(), "both halves");
    }

    @Test
    void brokenLeavesDropASaplingNowAndThenAndNeverThemselves() {
        GameClient game = Main.start(dir, false);
        BlockPos leaves = new BlockPos(GameClient.player).add(2, 0, 0);
        // The leaves are reset and dug 200 times because a sapling drop is random; across that
        // many breaks some sapling is expected and no leaves item ever.
        for (int i = 0; i < 200; i++) {
            GameClient.world.setBlockState(leaves, Blocks.LEAVES.getDefaultState());
            dig(game.playerController, leaves);
        }
        assertTrue(stacksOf(Item.getItemFromBlock(Blocks.SAPLING), 0) > 0);
        assertEquals(0, stacksOf(Item.getItemFromBlock(Blocks.LEAVES), 0));
    }

    @Test
    void witherSkullsACakeAndACocoaPodArePlacedByRightClicks() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // The soul sand forms a T: one block at base and three across on top of it at x −1 to 1.
        // The skulls go on top of that row, and the third completes the shape that makes a Wither
        // appear.
        BlockPos f = new BlockPos(GameClient.player), log = f.add(3, 0, 0), base = f.add(0, 0, -4);
        world.setBlockState(log, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.JUNGLE));
        world.setBlockState(base, Blocks.SOUL_SAND.getDefaultState());
        for (int x = -1; x <= 1; x++) {
            world.setBlockState(base.add(x, 1, 0), Blocks.SOUL_SAND.getDefaultState());
            assertTrue(use(game, new ItemStack(Items.SKULL, 1, 1), base.add(x, 1, 0), Direction.UP));
        }
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof game.core.entity.boss.Wither), "the wither built by hand");
        // The cake is used on the top of the block below f.add(0,0,3), so it lands at foot level.
        assertTrue(use(game, Items.cake, f.add(0, -1, 3), Direction.UP));
        // Cocoa used on the jungle log's north face appears at log.north().
        assertTrue(use(game, Item.getItemFromBlock(Blocks.COCOA), log, Direction.NORTH));
        assertSame(Blocks.CAKE, world.getBlockState(f.add(0, 0, 3)).getBlock());
        assertSame(Blocks.COCOA, world.getBlockState(log.north()).getBlock());
    }

    @Test
    void aWoodenDoorOpensAndShutsByRightClicksOnEitherHalf() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Two blocks north of the player; the door is placed on the block below and fills door and
        // door.up().
        BlockPos door = new BlockPos(GameClient.player).add(0, 0, -2);
        use(game, Item.getItemFromBlock(Blocks.WOODEN_DOOR), door.down(), Direction.UP);
        // A null stack is an empty hand, so the click acts on the door itself, and clicking either
        // half opens or shuts both halves.
        assertTrue(use(game, (ItemStack) null, door, Direction.SOUTH));
        assertTrue(DoorBlock.isOpen(world, door) && DoorBlock.isOpen(world, door.up()));
        // Moving three blocks north passes the door's z only because the open door lets the player
        // through.
        GameClient.player.moveEntity(0.0, 0.0, -3.0);
        assertTrue(GameClient.player.posZ < door.getZ(), "walked through");
        // Shut again from the other side by clicking the upper half's north face.
        assertTrue(use(game, (ItemStack) null, door.up(), Direction.NORTH));
        assertFalse(DoorBlock.isOpen(world, door) || DoorBlock.isOpen(world, door.up()));
    }

    @Test
    void aBlockItemKeepsToItsBlocksRuleAndOutOfEntities() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos f = new BlockPos(GameClient.player);
        world.setBlockState(f.east().down(), Blocks.STONE.getDefaultState());
        // East of the feet the ground is set to stone and the sapling is refused; to the west the
        // world's ground accepts it.
        assertFalse(use(game, Item.getItemFromBlock(Blocks.SAPLING), f.east().down(), Direction.UP), "a sapling not on stone");
        assertTrue(use(game, Item.getItemFromBlock(Blocks.SAPLING), f.west().down(), Direction.UP));
        // Stone placed on the block under the player would fill the player's own block, so it is
        // refused and that block stays air.
        assertFalse(use(game, Item.getItemFromBlock(Blocks.STONE), f.down(), Direction.UP), "not where the player stands");
        assertTrue(world.isAirBlock(f));
    }
}
