package client.core.module;

import client.main.WindowTestBase;
import client.base.module.impl.misc.XrayModule;
import client.base.util.XrayBlock;
import client.core.module.impl.render.BlockESP;
import client.game.init.Blocks;
import client.main.Client;
import client.main.module.Module;
import game.core.block.Block;
import game.core.client.GameClient;
import game.core.client.entity.LocalPlayer;
import game.core.util.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import java.nio.FloatBuffer;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The render pass, in a window: the player looks straight down at the grass, a gold ore buried below.
 */
class RenderModulesTest extends WindowTestBase {
    LocalPlayer player;
    final BlockPos ore = new BlockPos(0, 1, 0);

    @BeforeEach
    void start() {
        startInWindow();
        player = GameClient.player;
        player.rotationPitch = 90.0F;
        GameClient.world.setBlockState(ore, Blocks.GOLD_ORE.getDefaultState());
    }

    @AfterEach
    void stop() {
        if (game.isWindowOpen()) {
            for (Module module : Client.instance.getModules()) {
                if (module.isEnabled()) {
                    module.setEnabled(false);
                }
            }
            game.closeWindow();
        }
    }

    private Module on(String name) {
        Module module = Client.instance.getModule(name);
        module.setEnabled(true);
        return module;
    }

    /** The colour at the middle of the last frame (red, green, blue). */
    private float[] centre() {
        game.getFramebuffer().bindFramebuffer(false);
        FloatBuffer pixel = BufferUtils.createFloatBuffer(4);
        GL11.glReadPixels(game.displayWidth / 2, game.displayHeight / 2, 1, 1, GL11.GL_RGBA, GL11.GL_FLOAT, pixel);
        game.getFramebuffer().unbindFramebuffer();
        return new float[] {pixel.get(0), pixel.get(1), pixel.get(2)};
    }

    @Test
    void blockEspDrawsABoxOnTheChosenBlocksThroughTheGround() {
        BlockESP.getBlockIds().add(Block.getIdFromBlock(Blocks.GOLD_ORE));
        Module esp = on("BlockESP");
        game.runFrame();
        float[] box = centre();
        assertTrue(box[2] > box[0] + 0.1F, "a blue box over the grey ground: " + box[0] + " " + box[2]);
        GameClient.world.setBlockState(ore, Blocks.DIRT.getDefaultState());
        game.runFrame();
        assertEquals(centre()[0], centre()[2], 0.02F, "the ore is gone, so is its box");
        GameClient.world.setBlockState(ore, Blocks.GOLD_ORE.getDefaultState());
        esp.setEnabled(false);
        game.runFrame();
        assertEquals(centre()[0], centre()[2], 0.02F, "off");
        BlockESP.getBlockIds().clear();
    }

    @Test
    void xrayDrawsOnlyItsBlocks() {
        game.runFrame();
        assertFalse(game.worldRenderer.drawn.contains(ore), "buried");
        assertTrue(game.worldRenderer.drawn.contains(new BlockPos(0, 3, 0)));
        XrayModule xray = (XrayModule) Client.instance.getModule("Xray");
        xray.xrayOpacity.setValue(0.0D);
        on("Xray");
        game.runFrame();
        assertEquals(java.util.List.of(ore), game.worldRenderer.drawn);
        xray.setEnabled(false);
        game.runFrame();
        assertFalse(game.worldRenderer.drawn.contains(ore));
    }

    @Test
    void xrayEspKeepsOresBetween6And50BlocksAway() {
        XrayModule.xrayEsp.setValue(true);
        player.setPosition(30.5D, 4.0D, 0.5D);
        GameClient.world.setBlockState(new BlockPos(32, 1, 0), Blocks.GOLD_ORE.getDefaultState());
        GameClient.world.setBlockState(new BlockPos(40, 1, 0), Blocks.GOLD_ORE.getDefaultState());
        XrayModule xray = (XrayModule) on("Xray");
        game.runFrame();
        assertEquals(java.util.List.of(new XrayBlock(40, 1, 0, "Gold Ore")), xray.blocks);
        XrayModule.xrayEsp.setValue(false);
    }
}
