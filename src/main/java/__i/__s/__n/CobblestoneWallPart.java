/*
 * A wall block that copies material, sound and map colour from a given source block and takes a
 * third of its hardness. Its state holds an upper-post flag, four side-connection flags and a
 * two-value variant. updateShape turns the neighbours accepted by connectsTo into a box, and
 * getPlacedShape reuses that box with a taller top. updateConnections fills the boolean flags from
 * the world. Metadata stores only the variant, so getStateFromMeta rebuilds every flag as false
 * until updateConnections runs.
 */
package __i.__s.__n;

import java.util.List;
import game.core.util.RenderLayer;
import game.core.world.BlockGetter;
import game.core.world.Level;
import __i.__s.__i.Blocks;
import game.core.block.Block;
import game.core.block.PaneBlock;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;
import game.core.block.property.BooleanProperty;
import game.core.block.property.EnumProperty;
import game.core.block.property.Property;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import client.game.util.Translator;
import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.util.StringSerializable;

public class CobblestoneWallPart extends Block {
	
    public static final BooleanProperty upProperty = BooleanProperty.create("up");
    public static final BooleanProperty northProperty = BooleanProperty.create("north");
    public static final BooleanProperty eastProperty = BooleanProperty.create("east");
    public static final BooleanProperty southProperty = BooleanProperty.create("south");
    public static final BooleanProperty westProperty = BooleanProperty.create("west");
    public static final EnumProperty<Variant> variantProperty = EnumProperty.create("variant",Variant.class);

    public CobblestoneWallPart(Block source) {
		super(source.material);
        // All five flags start false and the variant starts as NORMAL; getStateFromMeta builds on
        // this default, so connection flags are never kept in metadata.
        registerDefaultState(stateDefinition.getDefaultState().setValue(upProperty, Boolean.valueOf(false)).setValue(northProperty, Boolean.valueOf(false)).setValue(eastProperty, Boolean.valueOf(false)).setValue(southProperty, Boolean.valueOf(false)).setValue(westProperty, Boolean.valueOf(false)).setValue(variantProperty, Variant.NORMAL));
        setSoundType(source.soundType);
        // For example, a source strength of 2.0 gives a hardness of about 0.667.
        setHardness(source.strength / 3.0F);
        setMapColor(source.mapColor);
        setRenderLayer(RenderLayer.CUTOUT);
	}
	
	@Override
	public String getDescriptionId() {
        // The key always uses NORMAL's variant name whatever the state, so both variants resolve
        // to the same "<base>.normal.name" translation.
        return Translator.translate((new StringBuilder(String.valueOf(getBaseName()))).append(".").append(Variant.NORMAL.getVariantName()).append(".name").toString());
	}
	
    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canBeReplaced(BlockGetter world, BlockPos pos) {
        return false;
    }
    @Override
    public boolean isSolidRender() {
        return false;
    }
    @Override
    public void updateShape(BlockGetter world, BlockPos pos) {
        // f and f1 are min and max X, f2 and f3 are min and max Z, and f4 is the top. Each
        // connected side pushes its edge out from the centred post to the block boundary. With
        // north and east connected, the box runs from 0.25 to 1.0 in X and 0.0 to 0.75 in Z, at
        // full height.
        boolean flag = connectsTo(world, pos.north());
        boolean flag1 = connectsTo(world, pos.south());
        boolean flag2 = connectsTo(world, pos.west());
        boolean flag3 = connectsTo(world, pos.east());
        float f = 0.25F;
        float f1 = 0.75F;
        float f2 = 0.25F;
        float f3 = 0.75F;
        float f4 = 1.0F;

        if (flag) {
            f2 = 0.0F;
        }

        if (flag1) {
            f3 = 1.0F;
        }

        if (flag2) {
            f = 0.0F;
        }

        if (flag3) {
            f1 = 1.0F;
        }

        // A straight wall section without a post is lower and thinner
        if (flag && flag1 && !flag2 && !flag3) {
            // With north and south connected only, the result spans 0.3125 to 0.6875 in X and 0.0
            // to 1.0 in Z, with a top at 0.8125.
            f4 = 0.8125F;
            f = 0.3125F;
            f1 = 0.6875F;
        } else if (!flag && !flag1 && flag2 && flag3) {
            f4 = 0.8125F;
            f2 = 0.3125F;
            f3 = 0.6875F;
        }

        // The arguments follow the order min X, min Y, min Z, max X, max Y, max Z, so the wall
        // always starts at the block's floor.
        setShape(f, 0.0F, f2, f1, f4, f3);
    }
	
    @Override
    public BoundingBox getPlacedShape(Level level, BlockPos pos, BlockState state) {
        updateShape((BlockGetter)level, pos);
        // maxY is overwritten after updateShape and before the super call, so the placed box is
        // 1.5 blocks tall whatever top updateShape chose.
        maxY = 1.5D;
        return super.getPlacedShape(level, pos, state);
    }
    /**
     * Air never connects, while this same block and any PaneBlock always do. Other blocks connect
     * only if they are a solid, full cube and not of plant material. A wall built from a different
     * source is a separate instance and is not a full cube, so it does not connect.
     */
    public boolean connectsTo(BlockGetter world, BlockPos pos) {
        Block block = world.getBlockState(pos).getBlock();
        if(block == Blocks.AIR)
            return false;
        if(block == this || (block instanceof PaneBlock))
            return true;
        else
            return block.material.isSolid() && block.isFullCube() ? block.material != Material.PLANT : false;
    }
	
    @Override
    public void addSubtypes(Item context, ItemGroup layer, List<ItemStack> models) {
        Variant variants[];
        // This adds one stack per variant, with metas 0 and 1.
        int j = (variants = Variant.values()).length;
        for(int i = 0; i < j; i++) {
            Variant variant = variants[i];
            models.add(new ItemStack(context, 1, variant.getMeta()));
        }
    }
	
    @Override
    public int getMeta(BlockState state) {
        return ((Variant)state.getValue(variantProperty)).getMeta();
    }
    @Override
    public boolean canSupport(BlockGetter world, BlockPos pos, Direction side) {
        // Every side except the top reports support; the top defers to the base Block.
        return side == Direction.UP ? super.canSupport(world, pos, side) : true;
    }
    @Override
    public int getMetaForState(BlockState state) {
        return ((Variant)state.getValue(variantProperty)).getMeta();
    }
    @Override
    public BlockState getStateFromMeta(int meta) {
        return defaultBlockState().setValue(variantProperty, Variant.fromMeta(meta));
    }
    @Override
    public BlockState updateConnections(BlockState state, BlockGetter world, BlockPos pos) {
        // up is true exactly when isSideSolid is false for the position above.
        return state.setValue(upProperty, Boolean.valueOf(!world.isSideSolid(pos.up()))).setValue(northProperty, connectsTo(world, pos.north())).setValue(eastProperty, connectsTo(world, pos.east())).setValue(southProperty, connectsTo(world, pos.south())).setValue(westProperty, connectsTo(world, pos.west()));
    }
	
    @Override
    protected StateDefinition createStateDefinition() {
        return new StateDefinition(this, new Property[] {
        		upProperty, northProperty, eastProperty, westProperty, southProperty, variantProperty
        		});
    }
	
    public static enum Variant implements StringSerializable {
    	
        NORMAL(0, "cobblestone", "normal"),
        MOSSY(1, "mossy_cobblestone", "mossy");
        /**
         * This array is indexed by meta and filled in the static initializer below.
         */
        private static final Variant BY_META[];
        private final int meta;
        private final String blockName;
        private String variantName;
        
        private Variant(int meta, String s, String s1) {
            this.meta = meta;
            blockName = s;
            variantName = s1;
        }
        public int getMeta() {
            return meta;
        }
        @Override
        public String toString() {
            return blockName;
        }
        public static Variant fromMeta(int meta) {
            // Out-of-range values fall back to index 0, so fromMeta(5) or fromMeta(-1) returns
            // NORMAL.
            if(meta < 0 || meta >= BY_META.length)
                meta = 0;
            return BY_META[meta];
        }
        public String getName() {
            return blockName;
        }
        public String getVariantName() {
            return variantName;
        }
        static {
            // The array length equals the constant count, so each meta must be unique and lie in 0
            // to count minus 1. Otherwise a constant is overwritten or the store fails.
            BY_META = new Variant[values().length];
            Variant variants[];
            int j = (variants = values()).length;
            for(int i = 0; i < j; i++) {
                Variant variant = variants[i];
                BY_META[variant.getMeta()] = variant;
            }
        }
    }
	
}
