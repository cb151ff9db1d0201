/*
 * A horizontally facing block that, each time it is placed, looks for one of two block
 * arrangements it completes. If one matches, it clears that arrangement and spawns a mob there.
 * buildStructure tries the column-shaped cap pattern first and tries the T-shaped ring pattern
 * only if the column pattern fails. The four pattern finders are built lazily by their getters and
 * cached in instance fields. canCompleteStructure uses the same patterns without their cap cell.
 */
package app.game.block;

import __i.__s.__i.Blocks;
import __i.__s.__n.__m.Cell;
import __i.__s.__n.__m.__f.PatternFinder;
import client.game.block.state.pattern.BlockStateMatcher;
import client.game.block.state.pattern.PatternBuilder;
import client.game.creativetab.ItemGroup;
import game.core.block.HorizontalBlock;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.entity.LivingEntity;
import game.core.entity.golem.IronGolem;
import game.base.entity.monster.ArcherMob;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ParticleType;
import game.core.world.World;
import com.google.common.base.Predicate;

public class ShapedPieceBlock
        extends HorizontalBlock {
    /**
     * Each finder stays null until its getter first runs; after that the getter returns the same
     * cached instance.
     */
    private PatternFinder frameShapeCache;
    private PatternFinder capShapeCache;
    private PatternFinder ringShapeCache;
    private PatternFinder ringCapShapeCache;

    /**
     * A null state fails the test, and either cap block passes, so every pattern with a '^' cell
     * accepts both cap variants.
     */
    private static final Predicate<BlockState> pieceMatcher = new Predicate<BlockState>() {
        @Override
        public boolean apply(BlockState pattern) {
            if (pattern != null && (pattern.getBlock()
                    == Blocks.CAP_PIECE
                || pattern.getBlock()
                == Blocks.ALT_CAP_PIECE)) {
                return true;
            }
            return false;
        }
    };

    protected ShapedPieceBlock() {
        super(Material.GOURD, MapColor.ORANGE);

        // Placements with no placer-derived state fall back to facing north.
        setDefaultState(stateContainer.getBaseState().withValue(FACING, Direction.NORTH));
        setRandomTicks(true);

        setCreativeTab(ItemGroup.buildingBlocks);
    }

    @Override
    public void onPlaced(World world, BlockPos pos, BlockState state) {
        super.onPlaced(world, pos, state);

        // This runs on every placement, after the parent's placement handling.
        buildStructure(world, pos);
    }

    // True when the frame below pos is ready to be completed by a cap piece.
    public boolean canCompleteStructure(World world, BlockPos pos) {
        // The shapes used here have no cap cell, because the check is made before the cap exists;
        // a match of either shape is enough.
        if (getFrameShape().find(world, pos) == null && getRingShape().find(world, pos) == null) {
            return false;
        }

        return true;
    }

    // Clears a completed structure and spawns its entity in its place.
    private void buildStructure(World world, BlockPos pos) {
        PatternFinder.Match match;

        // A cap match returns early, so when both patterns could match, only the column one is
        // consumed.
        if ((match = getCapShape().find(world, pos)) != null) {
            // The cap pattern is one cell wide, so this walks its single column and clears the cap
            // and both frame blocks.
            for (int i = 0; i < getCapShape().getSizeY(); i++) {
                Cell part = match.cellAt(0, i, 0);

                world.setState(part.getPos(), Blocks.EMPTY.getMeta(), 2);
            }

            ArcherMob entity = new ArcherMob(world);

            // Row index 2 of the match is the spawn anchor; adding 0.5 to x and z centres the mob
            // on that block, and 0.05 lifts it slightly off the floor.
            BlockPos top = match.cellAt(0, 2, 0).getPos();

            entity.setPositionAndAngles(top.getX() + 0.5D, top.getY() + 0.05D, top.getZ() + 0.5D, 0.0F, 0.0F);

            world.addEntity(entity);

            // Each of the 120 particles lands at a random offset of 0 to 1 block horizontally and
            // 0 to 2.5 blocks vertically from the anchor.
            for (int j = 0; j < 120; j++) {
                world.addParticle(ParticleType.SMALL_FORM,
                        top.getX() + world.random.nextDouble(),
                        top.getY() + world.random.nextDouble() * 2.5D,
                        top.getZ() + world.random.nextDouble(),
                        0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Neighbours are notified only after all cells are cleared and the mob is added, so
            // they never see a half-removed column.
            for (int k = 0; k < getCapShape().getSizeY(); k++) {
                Cell part = match.cellAt(0, k, 0);

                world.notifyNeighbors(part.getPos(), Blocks.EMPTY);
            }

            return;
        }

        if ((match = getRingCapShape().find(world, pos)) != null) {
            // The loops also reset the '~' cells, which the pattern already requires to be empty.
            for (int x = 0; x < getRingCapShape().getSizeZ(); x++)
            {
                for (int y = 0; y < getRingCapShape().getSizeY(); y++)
                {
                    world.setState(match.cellAt(x, y, 0).getPos(), Blocks.EMPTY.getMeta(), 2);
                }
            }

            // Column 1, row 2 is the centre cell of the bottom-row string "~#~", which is used as
            // the spawn anchor.
            BlockPos top = match.cellAt(1, 2, 0).getPos();

            IronGolem entity = new IronGolem(world);

            entity.setBuiltByPlayer(true);

            entity.setPositionAndAngles(top.getX() + 0.5D, top.getY() + 0.05D, top.getZ() + 0.5D, 0.0F, 0.0F);

            world.addEntity(entity);

            for (int i = 0; i < 120; i++) {
                // The vertical spread is 3.9 blocks here instead of 2.5, covering the taller
                // figure.
                world.addParticle(ParticleType.LARGE_FORM,
                        top.getX() + world.random.nextDouble(),
                        top.getY() + world.random.nextDouble() * 3.9D,
                        top.getZ() + world.random.nextDouble(),
                        0.0D, 0.0D, 0.0D, new int[0]);
            }

            // As in the column case, notification follows clearing and spawning.
            for (int i = 0; i < getRingCapShape().getSizeZ(); i++)
            {
                for (int j = 0; j < getRingCapShape().getSizeY(); j++)
                {
                    Cell part = match.cellAt(i, j, 0);

                    world.notifyNeighbors(part.getPos(), Blocks.EMPTY);
                }
            }
        }
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos pos) {
        // Both conditions must hold: the target cell's material must be replaceable and the block
        // below must have a solid top.
        if (world.getState(pos).getBlock().material.isReplaceable() && World.hasSolidTop(world, pos.below())) {
            return true;
        }

        return false;
    }

    @Override
    public BlockState getPlacementState(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int flags, LivingEntity player) {
        // The block faces back toward the placer; a placer facing north gets a block facing south.
        return getMeta().withValue(FACING, player.getFacing().getOpposite());
    }

    @Override
    public BlockState getVariantAt(int index) {
        // Together with getVariantIndex, this maps each facing to and from its Direction index.
        return getMeta().withValue(FACING, Direction.fromIndex(index));
    }

    @Override
    public int getVariantIndex(BlockState state) {
        return ((Direction)state.getValue(FACING)).getIndex();
    }

    @Override
    protected StateContainer createRenderState() {
        // FACING is the only state property.
        return new StateContainer(this, new Property[] {FACING});
    }

    protected PatternFinder getFrameShape() {
        if (frameShapeCache == null) {
            // The rows give a blank cap slot over two frame blocks; the blank character is given
            // no matcher here.
            frameShapeCache = PatternBuilder.start()
                    .rows(new String[]{" ", "#", "#"})
                    .where(Character.valueOf('#'), Cell.matching(BlockStateMatcher.forBlock(Blocks.FRAME_BLOCK)))
                    .build();
        }

        return frameShapeCache;
    }

    protected PatternFinder getCapShape() {
        if (capShapeCache == null) {
            capShapeCache = PatternBuilder.start()
                    .rows(new String[]{"^", "#", "#"})
                    .where(Character.valueOf('^'), Cell.matching(pieceMatcher))
                    .where(Character.valueOf('#'), Cell.matching(BlockStateMatcher.forBlock(Blocks.FRAME_BLOCK)))
                    .build();
        }

        return capShapeCache;
    }

    protected PatternFinder getRingShape() {
        if (ringShapeCache == null) {
            // The rows give a cap slot with empty corners beside it, a full row of three ring
            // blocks, and a centre ring block with empty cells on both sides.
            ringShapeCache = PatternBuilder.start()
                    .rows(new String[]{"~ ~", "###", "~#~"})
                    .where(Character.valueOf('#'), Cell.matching(BlockStateMatcher.forBlock(Blocks.RING_BLOCK)))
                    .where(Character.valueOf('~'), Cell.matching(BlockStateMatcher.forBlock(Blocks.EMPTY)))
                    .build();
        }

        return ringShapeCache;
    }

    protected PatternFinder getRingCapShape() {
        if (ringCapShapeCache == null) {
            // This is the ring shape with the cap cell filled, so it matches only once a cap piece
            // sits in that slot.
            ringCapShapeCache = PatternBuilder.start()
                    .rows(new String[]{"~^~", "###", "~#~"})
                    .where(Character.valueOf('^'), Cell.matching(pieceMatcher))
                    .where(Character.valueOf('#'), Cell.matching(BlockStateMatcher.forBlock(Blocks.RING_BLOCK)))
                    .where(Character.valueOf('~'), Cell.matching(BlockStateMatcher.forBlock(Blocks.EMPTY)))
                    .build();
        }

        return ringCapShapeCache;
    }
}
