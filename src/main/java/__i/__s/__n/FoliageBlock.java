/*
 * A leaf-like block that packs its state into a four-bit index: the low two bits hold the variant
 * offset, bit 4 is set when the block is not persistent, and bit 8 is set when it is waterlogged.
 * getStateIndex encodes a state with this layout, and getStateFromIndex decodes it through
 * variantFromIndex. getRotation reads the same low two bits back from whatever block is at a
 * position. Placement in a chunk whose block entity has the leaves type swaps the chunk block and
 * attaches foliage; any other placement defers to the parent class.
 */
package __i.__s.__n;

import com.google.common.base.Predicate;

import __i.__s.__d.FoliageConfig;
import __i.__s.__e.WorldAccess;
import __i.__s.__i.Registries;
import __i.__s.__m.FoliageAttachment;
import __i.__s.__m.FoliagePlacer;
import __i.__s.__n.WoodBlock.WoodVariant;
import __i.__s.__n.__m.BlockState;
import __i.__s.__n.__m.BlockStateDefinition;
import __i.__s.__n.__pm.Property;
import __i.__s.__n.__pm.PropertyFactory;
import __i.__s.__r.BlockPos;
import __i.__s.__t.Tables;
import __i.__s.__v.PlacementContext;
import __i.__s.__z.__mm.ChunkAccess;

import java.util.List;

public class FoliageBlock extends BaseFoliageBlock {

    // Only the upper variants (index 4 and above) belong to this block
    public static final PropertyFactory<WoodVariant> variantProperty = PropertyFactory.create("variant", WoodVariant.class, new com.google.common.base.Predicate<WoodVariant>() {

        @Override
        public boolean apply(WoodVariant variant) {
            // Any variant whose index is below 4 is rejected, so a state can never hold it.
            if (variant.getIndex() >= 4) {
                return true;
            } else {
                return false;
            }
        }

    });

    public FoliageBlock() {
        this.setDefaultState(stateDefinition.getBaseState().with(variantProperty, WoodVariant.ACACIA).with(waterlogged, true).with(persistent, true));
    }

    @Override
    protected void placeFoliage(WorldAccess world, BlockPos pos, BlockState state, int chance) {
        // Only dark oak leaves grow an attachment, with odds of one in chance per call.
        if (state.get(variantProperty) == WoodVariant.DARK_OAK && world.random.nextInt(chance) == 0) {
            placeFoliageAttachment(world, pos, new FoliageAttachment(Registries.FOLIAGE_PLACER, 1, 0));
        }
    }

    @Override
    public int getVariantValue(BlockState state) {
        return state.get(variantProperty).getIndex();
    }

    @Override
    public int getRotation(WorldAccess world, BlockPos pos) {
        BlockState blockState = world.getBlockState(pos);
        // Masking with 3 keeps just the variant offset and drops the flag bits; an index of 13
        // gives 1.
        return blockState.getBlock().getStateIndex(blockState) & 3;
    }

    @Override
    public void addFoliageAttachments(FoliagePlacer placer, FoliageConfig config, List<FoliageAttachment> attachments) {
        attachments.add(new FoliageAttachment(placer, 1, 0));
        attachments.add(new FoliageAttachment(placer, 1, 1));
    }

    @Override
    protected FoliageAttachment createAttachment(BlockState state) {
        // The offset is the variant index minus 4, so a variant with index 5 gets offset 1.
        return new FoliageAttachment(FoliagePlacer.placerFor(this), 1, state.get(variantProperty).getIndex() - 4);
    }

    @Override
    public BlockState getStateFromIndex(int metadata) {
        // Metadata 13 (binary 1101) decodes to variant index 1+4=5, persistent false because bit 4
        // is set, and waterlogged true because bit 8 is set.
        return defaultBuilder().with(variantProperty, variantFromIndex(metadata)).with(persistent, (metadata & 4) == 0).with(waterlogged, (metadata & 8) > 0);
    }

    @Override
    public int getStateIndex(BlockState state) {
        int i = 0;
        // Subtracting 4 maps the allowed variants to 0–3, which fits in two bits below the flag
        // bits.
        i |= state.get(variantProperty).getIndex() - 4;
        if (!state.get(persistent)) {
            i |= 4;
        }

        if (state.get(waterlogged)) {
            i |= 8;
        }

        return i;
    }

    @Override
    public WoodVariant variantFromIndex(int metadata) {
        // The mask discards the flag bits before the offset is shifted back into the 4-and-up
        // range.
        return WoodVariant.fromIndex((metadata & 3) + 4);
    }

    @Override
    protected BlockStateDefinition createBlockStateDefinition() {
        return new BlockStateDefinition(this, new Property[]{variantProperty, waterlogged, persistent});
    }

    @Override
    public void placeBlock(WorldAccess world, ChunkAccess chunk, BlockPos pos, BlockState state, PlacementContext context) {
        // This path runs only on the server side and only when the chunk's block entity has the
        // leaves type.
        if (!world.isClientSide && chunk.getBlockEntity() != null && chunk.getBlockEntity().getType() == Registries.LEAVES_TYPE) {
            chunk.setBlock(Tables.TYPES[Indexes.indexOf(this)]);
            placeFoliageAttachment(world, pos, new FoliageAttachment(FoliagePlacer.placerFor(this), 1, state.get(variantProperty).getIndex() - 4));
        } else {
            super.placeBlock(world, chunk, pos, state, context);
        }

    }

}
