package client;

import java.util.BitSet;
import java.util.List;

import game.engine.block.StateRegistry;
import game.core.block.state.BlockState;
import game.engine.block.state.ExtendedBlockState;
import game.engine.render.light.LightCache;
import game.engine.render.renderer.BlockRenderer;
import game.core.util.Direction;
import game.engine.util.RenderSettings;
import game.engine.world.BlockView;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BreakingFour;

import game.core.client.Game;
import game.core.util.BlockPos;

/**
 * Context for the block model rendering process.
 */
public class RenderContext {

    //Input
    private BlockView blockView;

    private BlockState blockState;
    private RenderSettings renderSettings;
    private LightCache lightCache;

    //State
    private int stateId = -1;
    private int cachedIndex = -1;

    private int quadType = -1;

    /**
     * There are two slots per block part.
     */
    private float[] lightValues = new float[Direction.VALUES.length * 2];
    private BitSet flags = new BitSet(3);

    private BlockRenderer.Lights lighting = new BlockRenderer.Lights();
    private BlockPos pos = null;
    private boolean[] sides = null;

    /***
     * Constructs or re-uses the existing render context of the current thread for given state.
     *
     * @param blockView      block view context
     * @param blockState     block state of model to be rendered
     * @param renderSettings render settings to be used
     * @return RenderContext rendering context
     */
    public static RenderContext create(BlockView blockView, BlockState blockState, RenderSettings renderSettings) {
        // There is one context per thread, reused on every call. A context returned earlier is
        // overwritten by the next create on the same thread, so it must not be kept across calls.
        RenderContext context = current.get();
        if (context == null) {
            context = new RenderContext(blockView, blockState, renderSettings);
            current.set(context);
            return context;
        }
        context.reset(blockView, blockState, renderSettings);
        return context;
    }

    private RenderContext(BlockView blockView, BlockState blockState, RenderSettings renderSettings) {
        this.blockView = blockView;
        this.blockState = blockState;
        this.renderSettings = renderSettings;
        this.lightCache = Game.lightCache();
    }

    /**
     * Only the cached ids, the quad type and the flags are cleared, so they get recomputed for the
     * new state. lightValues, lighting, pos, sides and lightCache carry over from the previous
     * render.
     */
    private void reset(BlockView blockView, BlockState blockState, RenderSettings renderSettings) {
        this.blockView = blockView;
        this.blockState = blockState;
        this.renderSettings = renderSettings;
        stateId = -1;
        cachedIndex = -1;
        quadType = -1;
        flags.clear();
    }

    /**
     * @return state id, taken from {@link ExtendedBlockState} when the state is one,
     * otherwise looked up through {@link StateRegistry}; computed once per context.
     */
    public int getStateId() {
        // -1 means not yet computed. A negative result from the lookup is recomputed on every
        // call.
        if (stateId < 0) {
            if (blockState instanceof ExtendedBlockState) {
                ExtendedBlockState extendedBlockState = (ExtendedBlockState)blockState;
                stateId = extendedBlockState.getStateId();
            } else  {
                stateId = StateRegistry.idOf(blockState.getRegistry());
            }
        }
        return stateId;
    }

    /**
     * @return cached index belonging to block's state, taken from {@link ExtendedBlockState}
     * when the state is one, otherwise looked up in the state's registry; computed once per context.
     */
    public int getCachedIndex() {
        if (cachedIndex < 0) {
            if (blockState instanceof ExtendedBlockState) {
                ExtendedBlockState extendedBlockState = (ExtendedBlockState)blockState;
                cachedIndex = extendedBlockState.getCachedIndex();
            } else {
                cachedIndex = blockState.getRegistry().indexOf(blockState);
            }
        }
        return cachedIndex;
    }

    public float[] getLightValues() {
        return lightValues;
    }

    public BitSet getFlags() {
        return flags;
    }

    public BlockRenderer.Lights getLighting() {
        return lighting;
    }

    /**
     * The quad type comes from the first quad of the first non-empty list and then stays fixed
     * until reset. An empty list leaves it undecided and returns false.
     */
    public boolean isBreakingQuads(List<BakedQuad> quads) {
        if (quadType < 0 && quads.size() > 0) {
            if (quads.get(0) instanceof BreakingFour) {
                quadType = 1;
            } else {
                quadType = 0;
            }
        }
        if (quadType == 1) {
            return true;
        }
        return false;
    }

    /**
     * The first quad seen decides the type for every later call on this context.
     */
    public boolean isBreaking(BakedQuad quad) {
        if (quadType < 0) {
            if (quad instanceof BreakingFour) {
                quadType = 1;
            } else {
                quadType = 0;
            }
        }
        if (quadType == 1) {
            return true;
        }
        return false;
    }

    /**
     * This never inspects quads. It is true only if an earlier isBreaking call saw a BreakingFour.
     */
    public boolean hasBreaking() {
        if (quadType == 1) {
            return true;
        }
        return false;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    /**
     * The position is allocated on first use and kept across resets.
     */
    public BlockPos getPos() {
        if (pos == null) {
            pos = new BlockPos(0,0,0);
        }
        return pos;
    }

    public boolean[] getSides() {
        if (sides == null) {
            sides = new boolean[4];
        }
        return sides;
    }

    private static ThreadLocal<RenderContext> current = new ThreadLocal<RenderContext>();

}
