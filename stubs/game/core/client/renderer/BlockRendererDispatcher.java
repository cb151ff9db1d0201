// Stand-in for the game's block renderer: a liquid through the FluidRenderer, any other drawn block as
// its state's baked model (GameClient.blockModels; a weighted model's pick at the place) in its map colour, with the
// quads of the faces that its neighbours leave open, shaded by side and lit by the world's light beside each face
// (or a dynamic light there, LightPropagation, where it is brighter).
package game.core.client.renderer;

import game.core.block.Block;
import game.core.block.FluidBlock;
import game.core.block.material.MapColor;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.client.render.BufferBuilder;
import game.core.util.BlockPos;
import game.core.util.Direction;
import net.brironor.client.resources.model.BakedModel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import lights.LightPropagation;

public class BlockRendererDispatcher extends mod.core.client.render.ShadowBuffer {
    private FluidRenderer fluidRenderer;
    /** The model of a state that has none (one made after the world's models were): a plain cube. */
    private static final BakedModel MISSING = BlockModelShapes.cube("missing");

    /** Adds the block's faces to the buffer; true when it added any. */
    public boolean renderBlock(BlockState state, BlockPos pos, RegionCache region, BufferBuilder buffer) {
        Block block = state.getBlock();
        if (block instanceof FluidBlock) {
            if (fluidRenderer == null) {
                fluidRenderer = new FluidRenderer();
            }
            return fluidRenderer.renderFluid(region.world, state, new BlockPos(pos.getX(), pos.getY(), pos.getZ()), buffer);
        }
        BlockModelShapes models = GameClient.getInstance().blockModels;
        BakedModel model = models == null ? null : models.getModel(state, pos);
        if (model == null) {
            model = MISSING;
        }
        if (model.isBuiltInRenderer()) {
            return false;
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
            int light = LightPropagation.getCombinedLightAt(side, region.world.getCombinedLight(side, block.getLightValue()));
            for (BakedQuad quad : model.getQuads(face)) {
                float[] data = quad.getVertexData();
                for (int corner = 0; corner < 4; corner++) {
                    buffer.pos(pos.getX() + data[corner * 5], pos.getY() + data[corner * 5 + 1], pos.getZ() + data[corner * 5 + 2])
                            .color((color >> 16 & 255) / 255.0F * shade, (color >> 8 & 255) / 255.0F * shade, (color & 255) / 255.0F * shade, 1.0F)
                            .tex(data[corner * 5 + 3], data[corner * 5 + 4]).lightmap(light >> 16 & 65535, light & 65535).endVertex();
                }
                drawn = true;
            }
        }
        return drawn;
    }
}
