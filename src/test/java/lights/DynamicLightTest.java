/*
 * Tests the dynamic lights. It checks which level LightPropagation gives an entity from what it
 * holds, wears or is, how several sources combine and fade with distance, and how EntityTracker
 * marks render sections for rebuilding. The window tests run real frames, waiting out the lights'
 * pause first. They read results from LightPropagation's count and levels, or from the grass
 * colour the block renderer produces.
 */
package lights;

import client.main.WindowTestBase;
import __i.__s.__i.Items;
import client.ClientUtil;
import client.EntityTracker;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.entity.monster.SlimeMob;
import game.core.client.entity.LocalPlayer;
import game.core.client.GameClient;
import game.core.client.render.BufferBuilder;
import game.core.client.renderer.RegionCache;
import game.core.client.renderer.chunk.CompiledChunk;
import game.core.entity.item.EntityItem;
import game.core.entity.monster.ExplodingMob;
import game.core.entity.projectile.ChargedMob;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.client.render.chunk.RenderChunk;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The dynamic lights in the game's frame: a torch in the player's hand lights the ground around him
 * under a roof, and the sections there are built again when it comes and goes.
 */
class DynamicLightTest extends WindowTestBase {
    /** The red of the grass top at pos as the block renderer draws it (the world's light, or a dynamic one). */
    static double top(World world, BlockPos pos) {
        // Renders just this one block into a fresh buffer, with a region cache reaching one block
        // around pos so that neighbours and light come from the world. Callers compare these
        // values between positions, never against fixed numbers.
        BufferBuilder buffer = new BufferBuilder();
        buffer.begin(7, 0);
        GameClient.getInstance().getBlockRendererDispatcher().renderBlock(world.getBlockState(pos), pos, new RegionCache(world, pos.add(-1, -1, -1), pos.add(1, 1, 1), 1), buffer);
        return buffer.getVertexData().get(0)[5];
    }

    /** A frame after the dynamic lights' 50 ms pause. */
    void frame() throws InterruptedException {
        // 60 ms leaves 10 ms of margin over the pause before the frame runs.
        Thread.sleep(60);
        game.runFrame();
    }

    @Test
    void aTorchInThePlayersHandLightsTheGroundAroundHim() throws Exception {
        startInWindow();
        World world = GameClient.world;
        // A 32 by 32 stone roof at y 7 keeps sky light off the ground at y 3, so both tested spots
        // start equally dark.
        for (int x = -8; x < 24; x++) {
            for (int z = -8; z < 24; z++) {
                world.setBlockState(new BlockPos(x, 7, z), Blocks.STONE.getDefaultState());
            }
        }
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        frame();
        RenderChunk ground = game.worldRenderer.grid.getChunk(new BlockPos(8, 3, 8));
        CompiledChunk dark = ground.getCompileState();
        // away lies more than 7.5 blocks from the player, beyond the reach the fade test shows, so
        // it stays a dark reference.
        BlockPos below = new BlockPos(8, 3, 8), away = new BlockPos(-1, 3, -1);
        assertEquals(0, LightPropagation.getCount());
        assertEquals(top(world, away), top(world, below), 0.0D, "under the roof all is dark alike");

        // Setting the current hotbar slot directly is enough. The next frame counts one light and
        // rebuilds the section, which yields a new CompiledChunk object.
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = new ItemStack(Blocks.TORCH);
        frame();
        assertEquals(1, LightPropagation.getCount());
        assertNotSame(dark, ground.getCompileState(), "the section is built again with the light");
        assertTrue(top(world, below) > top(world, away) * 2, "the ground at his feet is lit, not that 10 blocks off");

        CompiledChunk lit = ground.getCompileState();
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = null;
        frame();
        assertEquals(0, LightPropagation.getCount());
        assertNotSame(lit, ground.getCompileState(), "and again without it");
        assertEquals(top(world, away), top(world, below), 0.0D);
    }

    @Test
    void anEntityGivesTheLightOfWhatItIsHoldsOrWears() {
        Main.start(dir, false);
        World world = GameClient.world;
        LocalPlayer player = GameClient.player;
        assertEquals(0, LightPropagation.getEntityLight(player), "empty hands");
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Blocks.TORCH);
        // A torch in hand gives 14 and a glowstone helmet 15. The result is the larger of the two,
        // not their sum.
        assertEquals(14, LightPropagation.getEntityLight(player), "a block's item gives the block's light");
        player.inventory.armorInventory[3] = new ItemStack(Blocks.GLOWSTONE);
        assertEquals(15, LightPropagation.getEntityLight(player), "the brighter of the hand and the helmet");
        // ownLight is a static switch, so the finally block restores it for the tests that follow.
        Mth.ownLight = false;
        try {
            assertEquals(0, LightPropagation.getEntityLight(player), "the camera's own light is off");
        } finally {
            Mth.ownLight = true;
        }

        // Levels pair by index with the items below; the stick covers the zero case.
        int[] expected = {15, 10, 8, 7, 0};
        Item[] items = {Items.LAVA_BUCKET, Items.BLAZE_ROD, Items.GLOWSTONE_DUST, Items.NETHER_STAR, Items.stick};
        for (int i = 0; i < items.length; i++) {
            assertEquals(expected[i], LightPropagation.getEntityLight(new EntityItem(world, 0, 4, 0, new ItemStack(items[i]))), items[i].toString());
        }

        SlimeMob slime = new SlimeMob(world);
        assertEquals(8, LightPropagation.getEntityLight(slime));
        slime.squishAmount = 1.0F;
        assertEquals(13, LightPropagation.getEntityLight(slime), "squashed on landing");
        ChargedMob skull = new ChargedMob(world);
        assertEquals(10, LightPropagation.getEntityLight(skull));
        skull.setCharged(true);
        assertEquals(15, LightPropagation.getEntityLight(skull));
        ExplodingMob creeper = new ExplodingMob(world);
        // Seeding its random makes the ticks below run the same way every time.
        creeper.getRandom().setSeed(1);
        assertEquals(0, LightPropagation.getEntityLight(creeper));
        creeper.setFuseState(1);
        creeper.livingTick();
        assertEquals(15, LightPropagation.getEntityLight(creeper), "it flashes as it swells");
        // A fuse of -1 plus one tick ends the swelling first, so the last check is about burning.
        creeper.setFuseState(-1);
        creeper.livingTick();
        creeper.setFire(1);
        assertEquals(15, LightPropagation.getEntityLight(creeper), "burning");
    }

    @Test
    void theBrightestSourceWinsFadingToNothingAtSevenAndAHalfBlocks() throws Exception {
        startInWindow();
        game.runFrame();
        World world = GameClient.world;
        // a dropped item's light is at its eye: 0.2875 above it and half a block back on x and z
        EntityItem torch = new EntityItem(world, 0.5D, 4.2875D, 0.5D, new ItemStack(Blocks.TORCH));
        world.spawnEntityInWorld(torch);
        frame();
        assertEquals(1, LightPropagation.getCount());
        // At y 4.2875 the light sits level with y 4, at x 0 and z 0. That puts (0,4,3) exactly 3
        // off, giving 14 × (1 − 3/7.5) = 14 × 0.6. At 8 off, past 7.5, the level is 0.
        assertEquals(14 * 0.6D, LightPropagation.getLightLevelAt(new BlockPos(0, 4, 3)), 1.0E-6D, "3 blocks off: 60%");
        assertEquals(0.0D, LightPropagation.getLightLevelAt(new BlockPos(0, 4, 8)));

        EntityItem glowstone = new EntityItem(world, 6.5D, 4.2875D, 0.5D, new ItemStack(Blocks.GLOWSTONE));
        world.spawnEntityInWorld(glowstone);
        frame();
        // (3,4,0) is 3 blocks from both lights, at x 0 and x 6. The result is the glowstone's 15 ×
        // 0.6 = 9, not 14 × 0.6 + 9.
        assertEquals(15 * 0.6D, LightPropagation.getLightLevelAt(new BlockPos(3, 4, 0)), 1.0E-6D, "the brighter one, not the sum");

        world.removeLoadedEntity(torch);
        // The count drops right away, without waiting for a frame.
        assertEquals(1, LightPropagation.getCount(), "gone from the world, gone from the lights");
        world.setBlockState(new BlockPos(6, 4, 0), Blocks.WATER.getDefaultState());
        glowstone.setPosition(6.5D, 4.4875D, 0.5D);
        frame();
        // Raised by 0.2, the light is 0.2 above y 4, so the squared distance to (6,4,3) is 9 +
        // 0.04. In water the level drops to 13 and the distance enters as √(2 × 9.04) ≈ 4.25,
        // giving about 13 × 0.433 ≈ 5.63.
        assertEquals(13 * (1.0D - Math.sqrt(2 * (9 + 0.2 * 0.2)) / 7.5D), LightPropagation.getLightLevelAt(new BlockPos(6, 4, 3)), 1.0E-6D, "under water: 2 less, half the reach");

        // The block light is stored times 16 in the low byte, and the high part passes through
        // untouched. 3 << 4 is level 3, raised to the dynamic 9 as 9 * 16. 0xF0, which is 15, is
        // already brighter and stays.
        assertEquals(0xF00000 | 9 * 16, LightPropagation.combineLight(9.0D, 0xF00000 | 3 << 4), "only the block light rises");
        assertEquals(0xF000F0, LightPropagation.combineLight(9.0D, 0xF000F0));
    }

    @Test
    void aTrackerMarksTheSectionsNearItsHalfOfTheSectionWhenItMovesOrChanges() throws Exception {
        startInWindow();
        GameClient.player.setPosition(8.5D, 4.0D, 8.5D);
        game.runFrame();
        World world = GameClient.world;
        // Its light sits at x 8, y 12, z 8. That is in the upper half of its section on x and z,
        // so the sections at +x, +z and both are marked, but not west.
        EntityItem item = new EntityItem(world, 8.5D, 12.2875D, 8.5D, new ItemStack(Blocks.TORCH));
        EntityTracker tracker = new EntityTracker(item);
        RenderChunk own = chunk(0, 0), east = chunk(16, 0), south = chunk(0, 16), west = chunk(-16, 0);
        RenderChunk above = game.worldRenderer.grid.getChunk(new BlockPos(0, 16, 0));
        tracker.update(game.worldRenderer);
        assertEquals(14, tracker.getLastStateId());
        assertTrue(tracker.isInAir());
        assertTrue(own.isEnabled() && east.isEnabled() && south.isEnabled() && chunk(16, 16).isEnabled(), "the upper half towards +x and +z");
        assertFalse(west.isEnabled() || above.isEnabled(), "nothing built in the air above");

        own.setEnabled(false);
        item.setPosition(8.55D, 12.2875D, 8.5D);
        tracker.update(game.worldRenderer);
        // 8.5 to 8.55 is only 0.05, so nothing is marked.
        assertFalse(own.isEnabled(), "moved less than 0.1");
        item.setPosition(8.61D, 12.2875D, 8.5D);
        tracker.update(game.worldRenderer);
        // 8.61 is 0.11 from 8.5, the last position acted on. The ignored 8.55 did not move the
        // reference point, or the gap would be only 0.06.
        assertTrue(own.isEnabled(), "0.11 since the last look");

        east.setEnabled(false);
        // At x 7 the light is in the lower half of the section on x, so the west neighbour is
        // marked. The east one is marked as well, because the light has left it.
        item.setPosition(7.0D, 12.2875D, 8.5D);
        tracker.update(game.worldRenderer);
        assertTrue(west.isEnabled() && east.isEnabled(), "the west section now, and the east one that it left");

        ClientUtil.throttled = true;
        try {
            tracker.update(game.worldRenderer);
            west.setEnabled(false);
            // Clearing entry 10 of the item's data takes away its light, as the final state id of
            // 0 shows.
            item.getData().set(10, null);
            tracker.update(game.worldRenderer);
            assertFalse(west.isEnabled(), "throttled: not again within 500 ms");
        } finally {
            ClientUtil.throttled = false;
        }
        tracker.update(game.worldRenderer);
        assertEquals(0, tracker.getLastStateId());
        assertTrue(west.isEnabled(), "no light: the sections that it lit are built again");
    }

    /**
     * Returns the section at y 0 holding block x and z; multiples of 16 pick neighbouring
     * sections.
     */
    RenderChunk chunk(int x, int z) {
        return game.worldRenderer.grid.getChunk(new BlockPos(x, 0, z));
    }
}
