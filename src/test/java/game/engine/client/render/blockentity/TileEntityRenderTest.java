/*
 * Checks BlockEntityRenderDispatcher, which finds the renderer for a tile entity's class and draws
 * it. The windowed test places a sign, an ender chest, a banner, a skull and a beacon, runs ticks
 * and then one frame. It then reads private model fields by reflection to see the poses each
 * renderer set while drawing. The headless test checks that a tile entity with no renderer is
 * skipped, and that a failing renderer is wrapped in a CrashReportException that names the tile
 * entity's class.
 */
package game.engine.client.render.blockentity;

import client.main.WindowTestBase;
import __i.__s.__o.__j.__rb.EnderChestRenderer;
import __i.__s.__o.__x.ChestModel;
import __i.__s.__v.EnderChestTile;
import app.engine.client.renderer.tileentity.BeamRenderer;
import app.game.client.model.FlagModel;
import app.game.client.renderer.tile.BannerRenderer;
import app.game.tileentity.BannerTileEntity;
import app.game.tileentity.TileEntity;
import client.game.init.Blocks;
import client.game.tileentity.BeaconTileEntity;
import client.game.tileentity.SkullTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.renderer.tileentity.SignRenderer;
import game.core.tileentity.TileEntitySign;
import game.core.util.BlockPos;
import app.core.text.TextComponent;
import game.core.world.World;
import game.engine.util.CrashReportException;
import game.main.client.model.SkullModel;
import game.main.client.render.tile.SkullRenderer;
import modules.TextColorHelper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TileEntityRenderTest extends WindowTestBase {
    /** The tile entity of the block put at x blocks ahead of the player, at the ground. */
    TileEntity place(World world, int x, int z, game.core.block.Block block) {
        // x and z are block offsets from the block the player stands in; flooring first keeps
        // negative coordinates on the right block, and y is fixed at 4.
        BlockPos pos = new BlockPos((int) Math.floor(GameClient.player.posX) + x, 4, (int) Math.floor(GameClient.player.posZ) + z);
        world.setBlockState(pos, block.getDefaultState());
        return world.getTileEntity(pos);
    }

    @Test
    void theRenderPassDrawsEachTileEntityWithTheRendererRegisteredForIt() throws ReflectiveOperationException {
        startInWindow();
        World world = GameClient.world;
        BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.INSTANCE;

        TileEntitySign sign = (TileEntitySign) place(world, 3, 0, Blocks.STANDING_SIGN);
        sign.signText[0] = new TextComponent("Hello");
        assertSame(SignRenderer.class, dispatcher.getRenderer(sign).getClass());
        EnderChestTile chest = (EnderChestTile) place(world, 3, 2, Blocks.ENDER_CHEST);
        // With one player using it, the chest's lid opens over the ticks below, and the lid angle
        // is checked after the frame.
        chest.numPlayersUsing = 1;
        BannerTileEntity banner = (BannerTileEntity) place(world, 3, -2, Blocks.STANDING_BANNER);
        SkullTileEntity skull = (SkullTileEntity) place(world, 4, 1, Blocks.SKULL);
        // Rotation 4 is expected to turn the floor skull's head by 90 degrees about Y, as asserted
        // after the frame.
        skull.setSkullRotation(4);
        BeaconTileEntity beacon = (BeaconTileEntity) place(world, 5, -1, Blocks.BEACON);
        // The twelve ticks let tile entities advance their animations before a single frame draws
        // them all.
        for (int i = 0; i < 12; i++) {
            game.runTick();
        }
        game.runFrame();

        // Each renderer keeps its model in a private field that the draw poses, so reading it
        // after the frame shows the pose used.
        ChestModel chestModel = (ChestModel) field(dispatcher.getRenderer(chest), "chestModel");
        assertTrue(chestModel.lid.rotateAngleX < -0.5F, "an ender chest in use opens its lid: " + chestModel.lid.rotateAngleX);
        assertSame(BannerRenderer.class, dispatcher.getRenderer(banner).getClass(), "the banner's renderer, found through TileEntityBanner");
        assertNotEquals(0.0F, ((FlagModel) field(dispatcher.getRenderer(banner), "bannerModel")).slate.rotateAngleX, "the cloth sways");
        // bannerCache is static, hence the null instance; the banner's pattern location being a
        // key shows that the draw filed its texture there.
        assertTrue(((java.util.Map<?, ?>) field(BannerRenderer.class, null, "bannerCache")).containsKey(banner.getPatternResourceLocation()));
        SkullModel skullModel = (SkullModel) field(dispatcher.getRenderer(skull), "skullModel");
        assertEquals(Math.toRadians(90), skullModel.head.rotateAngleY, 1e-4, "a floor skull turned by its rotation");
        assertSame(BeamRenderer.class, dispatcher.getRenderer(beacon).getClass());
        assertSame(SkullRenderer.instance, dispatcher.getRenderer(skull));
        // Colour 0 must have a zero alpha byte and pure red in its RGB bits.
        assertEquals(0, TextColorHelper.getColor(0) & 0xFF000000);
        assertEquals(0xFF0000, TextColorHelper.getColor(0) & 0xFFFFFF, "hue 0 is red");
    }

    /**
     * getDeclaredField sees only fields declared on owner itself, not inherited ones;
     * setAccessible lets private fields be read, and instance is null for a static field.
     */
    static Object field(Class<?> owner, Object instance, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(instance);
    }

    @Test
    void aTileEntityWithoutARendererIsSkippedAndAFailingOneIsReportedWithItsTileEntity() {
        Main.start(dir, false);
        BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.INSTANCE;
        assertNull(dispatcher.getRenderer(new TileEntity()), "no renderer for a plain tile entity");
        // Drawing a tile entity with no renderer must return without throwing.
        dispatcher.renderAt(new TileEntity(), 0, 0, 0, 0.0F);
        TileEntitySign sign = new TileEntitySign();
        // A sign in no world makes its renderer fail, and the dispatcher must rethrow that as a
        // crash report whose message has the section title and the class name.
        CrashReportException crash = assertThrows(CrashReportException.class, () -> dispatcher.renderAt(sign, 0, 0, 0, 0.0F), "a sign in no world");
        assertTrue(crash.getMessage().contains("Rendering Block Entity"));
        assertTrue(crash.getMessage().contains(TileEntitySign.class.getName()));
    }
}
