package app.game.block;

import app.game.block.material.MapColor;
import app.game.block.material.Material;
import app.game.block.property.Property;
import app.game.block.state.BlockState;
import app.game.block.state.PlacedBlock;
import app.game.block.state.StateContainer;
import app.game.block.state.pattern.PatternBuilder;
import app.game.block.state.pattern.StateMatcher;
import app.game.block.state.pattern.StructurePattern;
import app.game.entity.LivingEntity;
import app.game.entity.creature.LargeConstruct;
import app.game.entity.creature.SmallConstruct;
import app.game.registry.Blocks;
import app.game.tab.Tab;
import app.game.util.BlockPos;
import app.game.util.Direction;
import app.game.util.ParticleType;
import app.game.world.World;
import com.google.common.base.Predicate;

public class ShapedPieceBlock
        extends FacingBlock {
    private StructurePattern frameShapeCache;
    private StructurePattern capShapeCache;
    private StructurePattern ringShapeCache;
    private StructurePattern ringCapShapeCache;

    /**
     * Accepts either cap piece block. A null state never matches.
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

        setDefaultState(stateContainer.getBaseState().withValue(FACING, Direction.NORTH));
        setRandomTicks(true);

        setTab(Tab.BUILDING);
    }

    @Override
    public void onPlaced(World world, BlockPos pos, BlockState state) {
        super.onPlaced(world, pos, state);

        buildStructure(world, pos);
    }

    // True when the frame below pos is ready to be completed by a cap piece.
    public boolean canCompleteStructure(World world, BlockPos pos) {
        // True if either the two-block frame or the ring shape matches at pos.
        if (getFrameShape().match(world, pos) == null && getRingShape().match(world, pos) == null) {
            return false;
        }

        return true;
    }

    // Clears a completed structure and spawns its entity in its place.
    private void buildStructure(World world, BlockPos pos) {
        StructurePattern.Match match;

        // The cap shape is tried first and returns on success, so one placement spawns at most one
        // entity.
        if ((match = getCapShape().match(world, pos)) != null) {
            for (int i = 0; i < getCapShape().height(); i++) {
                PlacedBlock part = match.offset(0, i, 0);

                // Parts are cleared with flag 2, and neighbours are told only after the entity is
                // added, so no neighbour reacts while part of the structure still stands.
                world.setState(part.getPos(), Blocks.EMPTY.getMeta(), 2);
            }

            SmallConstruct entity = new SmallConstruct(world);

            // offset(0, 2, 0) is the third pattern row, a '#' frame block rather than the '^'
            // piece. The entity and its particles are placed relative to this cell.
            BlockPos top = match.offset(0, 2, 0).getPos();

            entity.setPositionAndAngles(top.getX() + 0.5D, top.getY() + 0.05D, top.getZ() + 0.5D, 0.0F, 0.0F);

            world.addEntity(entity);

            // 120 particles are spread over one block in x and z and up to 2.5 blocks upward from
            // the spawn cell.
            for (int j = 0; j < 120; j++) {
                world.addParticle(ParticleType.SMALL_FORM,
                        top.getX() + world.random.nextDouble(),
                        top.getY() + world.random.nextDouble() * 2.5D,
                        top.getZ() + world.random.nextDouble(),
                        0.0D, 0.0D, 0.0D, new int[0]);
            }

            for (int k = 0; k < getCapShape().height(); k++) {
                PlacedBlock part = match.offset(0, k, 0);

                world.notifyNeighbors(part.getPos(), Blocks.EMPTY);
            }

            return;
        }

        if ((match = getRingCapShape().match(world, pos)) != null) {
            for (int x = 0; x < getRingCapShape().width(); x++)
            {
                for (int y = 0; y < getRingCapShape().height(); y++)
                {
                    // All nine cells are cleared, including the '~' cells that the pattern already
                    // requires to be empty.
                    world.setState(match.offset(x, y, 0).getPos(), Blocks.EMPTY.getMeta(), 2);
                }
            }

            // Column 1, row 2 is the centre '#' of "~#~", the single stem of the ring structure.
            BlockPos top = match.offset(1, 2, 0).getPos();

            LargeConstruct entity = new LargeConstruct(world);

            // Only the large construct is flagged as built by a player.
            entity.setBuiltByPlayer(true);

            entity.setPositionAndAngles(top.getX() + 0.5D, top.getY() + 0.05D, top.getZ() + 0.5D, 0.0F, 0.0F);

            world.addEntity(entity);

            // This uses the same count as the small construct, but spreads 3.9 blocks upward.
            for (int i = 0; i < 120; i++) {
                world.addParticle(ParticleType.LARGE_FORM,
                        top.getX() + world.random.nextDouble(),
                        top.getY() + world.random.nextDouble() * 3.9D,
                        top.getZ() + world.random.nextDouble(),
                        0.0D, 0.0D, 0.0D, new int[0]);
            }

            for (int i = 0; i < getRingCapShape().width(); i++)
            {
                for (int j = 0; j < getRingCapShape().height(); j++)
                {
                    PlacedBlock part = match.offset(i, j, 0);

                    world.notifyNeighbors(part.getPos(), Blocks.EMPTY);
                }
            }
        }
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos pos) {
        // Placement needs a replaceable block at pos and a solid top on the block below.
        if (world.getState(pos).getBlock().material.isReplaceable() && World.hasSolidTop(world, pos.below())) {
            return true;
        }

        return false;
    }

    @Override
    public BlockState getPlacementState(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int flags, LivingEntity player) {
        // The block faces opposite to the player, so its front points back at whoever placed it.
        return getMeta().withValue(FACING, player.getFacing().getOpposite());
    }

    /**
     * This must stay the inverse of getVariantIndex: the index comes from Direction.getIndex and
     * goes back through Direction.fromIndex.
     */
    @Override
    public BlockState getVariantAt(int index) {
        return getMeta().withValue(FACING, Direction.fromIndex(index));
    }

    @Override
    public int getVariantIndex(BlockState state) {
        return ((Direction)state.getValue(FACING)).getIndex();
    }

    @Override
    protected StateContainer createRenderState() {
        return new StateContainer(this, new Property[] {FACING});
    }

    /**
     * Each pattern is built on first use and then reused by this block instance.
     */
    protected StructurePattern getFrameShape() {
        if (frameShapeCache == null) {
            // ' ' has no where() binding, so the top cell is left open for the piece that would
            // complete the frame.
            frameShapeCache = PatternBuilder.start()
                    .rows(new String[]{" ", "#", "#"})
                    .where(Character.valueOf('#'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.FRAME_BLOCK)))
                    .build();
        }

        return frameShapeCache;
    }

    protected StructurePattern getCapShape() {
        if (capShapeCache == null) {
            capShapeCache = PatternBuilder.start()
                    .rows(new String[]{"^", "#", "#"})
                    .where(Character.valueOf('^'), PlacedBlock.matching(pieceMatcher))
                    .where(Character.valueOf('#'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.FRAME_BLOCK)))
                    .build();
        }

        return capShapeCache;
    }

    protected StructurePattern getRingShape() {
        if (ringShapeCache == null) {
            ringShapeCache = PatternBuilder.start()
                    .rows(new String[]{"~ ~", "###", "~#~"})
                    .where(Character.valueOf('#'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.RING_BLOCK)))
                    .where(Character.valueOf('~'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.EMPTY)))
                    .build();
        }

        return ringShapeCache;
    }

    protected StructurePattern getRingCapShape() {
        if (ringCapShapeCache == null) {
            ringCapShapeCache = PatternBuilder.start()
                    .rows(new String[]{"~^~", "###", "~#~"})
                    .where(Character.valueOf('^'), PlacedBlock.matching(pieceMatcher))
                    .where(Character.valueOf('#'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.RING_BLOCK)))
                    .where(Character.valueOf('~'), PlacedBlock.matching(StateMatcher.forBlock(Blocks.EMPTY)))
                    .build();
        }

        return ringCapShapeCache;
    }
}
