package client.core.module.impl.render;

import client.core.Setting;
import client.core.event.RenderEvent;
import client.base.event.BlockEvent;
import client.main.module.Category;
import client.main.module.Module;
import client.core.util.Render;
import com.darkmagician6.eventapi.EventTarget;
import game.core.block.Block;
import game.core.client.GameClient;
import game.core.client.render.entity.RenderManager;
import game.core.util.BlockPos;

import java.util.ArrayList;
import java.util.Iterator;

public class BlockESP extends Module {
    /**
     * Static, so every BlockESP instance shares one filter; getBlockIds hands out this same list,
     * and edits to it change what later updates track.
     */
    private static ArrayList<Integer> blockIds = new ArrayList();
    private ArrayList<BlockPos> blockPositions = new ArrayList();
    public Setting<Double> blockLimit = new Setting("BlockESP_BlockLimit", Double.valueOf(250.0D), Double.valueOf(10.0D), Double.valueOf(1000.0D), 1.0D);

    public BlockESP() {
        super("BlockESP", Category.RENDER);
    }

    @Override
    public void onDisable() {
        mc.renderer.reset();
        // Cleared so that re-enabling starts with no tracked positions.
        this.blockPositions.clear();
        super.onDisable();
    }

    @EventTarget
    public void onUpdate(BlockEvent event) {
        BlockPos location = new BlockPos(event.getX(), event.getY(), event.getZ());

        // The list is capped at blockLimit (10 to 1000, default 250), and a location already
        // tracked is never added twice.
        if ((double) this.blockPositions.size() < ((Double) this.blockLimit.getValue()).intValue() && !this.blockPositions.contains(location) && BlockESP.blockIds.contains(new Integer(Block.getIdFromBlock(event.getBlock())))) {
            this.blockPositions.add(location);
        }

        // Each update re-checks tracked positions against the live world and drops those whose
        // block no longer matches the filter.
        for (int i = 0; i < this.blockPositions.size(); ++i) {
            BlockPos loc = (BlockPos) this.blockPositions.get(i);
            int blockId = Block.getIdFromBlock(GameClient.world.getBlockState(loc).getBlock());

            if (!BlockESP.blockIds.contains(blockId)) {
                this.blockPositions.remove(i--);
            }
        }

    }

    @EventTarget
    public void onRender(RenderEvent event) {
        Iterator iterator = this.blockPositions.iterator();

        while (iterator.hasNext()) {
            BlockPos location = (BlockPos) iterator.next();

            this.drawBlock(location);
        }

    }

    private void drawBlock(BlockPos location) {
        // Box coordinates are relative to the current render origin
        mc.refreshRenderInfo();
        double d = location.getX();

        mc.refreshRenderInfo();
        // For example, a block at x 100 with renderPosX 98.5 gives relX 1.5.
        double relX = d - RenderManager.renderPosX;

        mc.refreshRenderInfo();
        d = location.getY();
        mc.refreshRenderInfo();
        double relY = d - RenderManager.renderPosY;

        mc.refreshRenderInfo();
        d = location.getZ();
        mc.refreshRenderInfo();
        double relZ = d - RenderManager.renderPosZ;

        Render.drawBox(relX, relY, relZ, 0.0F, 0.5F, 1.0F, 0.25F);
    }

    public static ArrayList<Integer> getBlockIds() {
        return BlockESP.blockIds;
    }
}
