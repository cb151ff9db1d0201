// Stand-in for the game's block renderer: a liquid through the FluidRenderer, any other drawn block as a
// cube of its map colour with the faces that its neighbours leave open, shaded by side and lit by the
// world's light beside each face. No models, no textures.
package game.core.client.renderer;

import game.core.block.Block;
import game.core.block.FluidBlock;
import game.core.block.material.MapColor;
import game.core.block.state.BlockState;
import game.core.client.render.BufferBuilder;
import game.core.util.BlockPos;
import game.core.util.Direction;

public class BlockRendererDispatcher {
    private FluidRenderer fluidRenderer;

    /** Adds the block's faces to the buffer; true when it added any. */
    public boolean renderBlock(BlockState state, BlockPos pos, RegionCache region, BufferBuilder buffer) {
        Block block = state.getBlock();
        if (block instanceof FluidBlock) {
            if (fluidRenderer == null) {
                fluidRenderer = new FluidRenderer();
            }
            return fluidRenderer.renderFluid(region.world, state, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), buffer);
        }
        MapColor mapColor = block.getMapColor(state);
        int color = mapColor.colorValue != 0 ? mapColor.colorValue : 0x808080;
        boolean drawn = false;
        for (Direction face : Direction.values()) {
            BlockPos side = pos.offset(face);
            if (!block.shouldSideBeRendered(region.world, side, face)) {
                continue;
            }
            float shade = face == Direction.UP ? 1.0F : face == Direction.DOWN ? 0.5F : face.getFrontOffsetZ() != 0 ? 0.8F : 0.6F;
            int light = region.world.getCombinedLight(side, block.getLightValue());
            int axis = face.getFrontOffsetX() != 0 ? 0 : face.getFrontOffsetY() != 0 ? 1 : 2;
            double at = face.getFrontOffsetX() + face.getFrontOffsetY() + face.getFrontOffsetZ() > 0 ? 1 : 0;
            for (int corner = 0; corner < 4; corner++) {
                double u = corner == 1 || corner == 2 ? 1 : 0, v = corner >= 2 ? 1 : 0;
                buffer.pos(pos.getX() + (axis == 0 ? at : u), pos.getY() + (axis == 1 ? at : axis == 0 ? u : v), pos.getZ() + (axis == 2 ? at : v))
                        .color((color >> 16 & 255) / 255.0F * shade, (color >> 8 & 255) / 255.0F * shade, (color & 255) / 255.0F * shade, 1.0F)
                        .tex(u, v).lightmap(light >> 16 & 65535, light & 65535).endVertex();
            }
            drawn = true;
        }
        return drawn;
    }
}
