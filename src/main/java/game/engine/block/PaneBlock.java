/*
 * Runs a stone block that has a hopper-style inventory, a facing and an enabled flag driven by
 * redstone power. Placement points it opposite the clicked side. Being added or a neighbour change
 * makes updateEnabled recompute the flag from power. Metadata packs the facing into the low three
 * bits and the disabled flag into value 8. The HopperTile made by createTileEntity holds the
 * items: it takes a named stack's name on placement, opens on server-side activation, feeds
 * comparator output and drops its contents on removal. Collision uses a slab and four walls, while
 * the plain bounds stay a full cube.
 */
package game.engine.block;

import com.google.common.base.Predicate;

import client.game.creativetab.ItemGroup;
import client.game.inventory.InventoryHelper;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import app.game.tileentity.TileEntity;
import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.tileentity.HopperTile;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.RenderLayer;
import game.core.world.BlockAccess;
import game.core.world.World;

import java.util.List;

public class PaneBlock extends ConnectedBlock {

  /**
   * Direction.NONE is excluded, so every state of this block carries a real direction.
   */
  public static final DirectionProperty FACING =
      DirectionProperty.create("facing", new Predicate<Direction>() {
        @Override
        public boolean apply(Direction facing) {
          return facing != Direction.NONE;
        }
      });

  public static final BooleanProperty ENABLED =
      BooleanProperty.create("enabled");


  /**
   * Starts facing north and enabled, with full-cube bounds, the same bounds resetBounds restores.
   */
  public PaneBlock() {
    super(Material.ROCK, MapColor.STONE);
    setDefaultState(stateContainer.getBaseState()
        .withProperty(FACING, Direction.NORTH)
        .withProperty(ENABLED, true));
    setCreativeTab(ItemGroup.buildingBlocks);
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public void resetBounds(BlockAccess access, BlockPos pos) {
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public void addCollisionBoxes(World world, BlockPos pos, BlockState state,
                                BoundingBox mask, List<BoundingBox> boxes,
                                Entity entity) {
    // Base slab, then the four walls around it
    setBounds(0f, 0f, 0f, 1f, 0.625f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);

    // Each wall is 0.125 thick on one side of the cell, so the east wall spans x from 0.875 to 1.
    // A box is added after each setBounds call.
    float wall = 0.125f;
    setBounds(0f, 0f, 0f, wall, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(0f, 0f, 0f, 1f, 1f, wall);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(1f - wall, 0f, 0f, 1f, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(0f, 0f, 1f - wall, 1f, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);

    // Restores the full cube so the block is not left with the last wall's bounds after collision
    // is built.
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public BlockState getPlacementState(World world, BlockPos pos,
                                      Direction side, float hitX, float hitY, float hitZ,
                                      int meta, LivingEntity placer) {
    // FACING rejects NONE, so a NONE opposite falls back to NORTH rather than producing a state
    // the property cannot hold.
    Direction facing = side.getOpposite();
    if (facing == Direction.NONE) {
      facing = Direction.NORTH;
    }

    return getDefaultState()
        .withProperty(FACING, facing)
        .withProperty(ENABLED, true);
  }


  @Override
  public TileEntity createTileEntity(World world, int meta) {
    // Every placed block gets its own HopperTile, which the later methods find by position and
    // check with instanceof.
    return new HopperTile();
  }


  @Override
  public void onPlacedBy(World world, BlockPos pos, BlockState state,
                         LivingEntity placer, ItemStack stack) {
    // The base placement runs first, so the tile entity is looked up afterwards.
    super.onPlacedBy(world, pos, state, placer, stack);

    // Only a named stack copies its name, and only onto a HopperTile; any other tile entity or
    // none is skipped.
    if (stack.hasCustomName()) {
      TileEntity tileEntity = world.getTileEntity(pos);

      if (tileEntity instanceof HopperTile) {
        ((HopperTile) tileEntity).setCustomName(stack.getCustomName());
      }
    }
  }


  @Override
  public void onAdded(World world, BlockPos pos, BlockState state) {
    updateEnabled(world, pos, state);
  }


  @Override
  public boolean onActivated(World world, BlockPos pos, BlockState state,
                             Player player, Direction side,
                             float hitX, float hitY, float hitZ) {
    // The client only reports the click as handled. The inventory is opened and the stat counted
    // on the server side.
    if (world.isRemote) {
      return true;

    } else {
      TileEntity tileEntity = world.getTileEntity(pos);

      if (tileEntity instanceof HopperTile) {
        player.openInventory((HopperTile) tileEntity);
        player.addStat(StatList.OPEN_PANE);
      }

      return true;
    }
  }


  @Override
  public void onNeighborChanged(World world, BlockPos pos, BlockState state,
                                Block neighbor) {
    updateEnabled(world, pos, state);
  }


  // The block is enabled while it is not powered
  private void updateEnabled(World world, BlockPos pos, BlockState state) {
    boolean enabled = !world.isPowered(pos);

    // The state is written only when the flag actually changes, so repeated neighbour updates with
    // the same power cause no writes.
    if (enabled != ((Boolean) state.getValue(ENABLED))) {
      world.setBlockState(pos, state.withProperty(ENABLED, enabled), 4);
    }
  }


  @Override
  public void onRemoved(World world, BlockPos pos, BlockState state) {
    TileEntity tileEntity = world.getTileEntity(pos);

    // The contents are dropped and comparators notified before the super call runs.
    if (tileEntity instanceof HopperTile) {
      InventoryHelper.dropContents(world, pos, (HopperTile) tileEntity);
      world.updateComparators(pos, this);
    }

    super.onRemoved(world, pos, state);
  }


  @Override
  public int getRenderType() {
    return 3;
  }


  /**
   * The open top and thin walls make the block neither a full cube nor opaque, and every side is
   * drawn whatever the neighbour.
   */
  @Override
  public boolean isFullCube() {
    return false;
  }


  @Override
  public boolean isOpaque() {
    return false;
  }


  @Override
  public boolean shouldRenderSide(BlockAccess access, BlockPos pos,
                                  Direction side) {
    return true;
  }


  // The lower three bits of the meta hold the facing
  public static Direction facingFromMeta(int meta) {
    // For meta 13 (binary 1101), the facing index is 13 & 7 = 5. Bit value 8 is ignored here.
    return Direction.byIndex(meta & 7);
  }


  // Bit 8 of the meta is set when the block is disabled
  public static boolean enabledFromMeta(int meta) {
    // Meta 13 gives 13 & 8 = 8, so the block is disabled. Meta 5 gives 0, so it is enabled.
    return (meta & 8) != 8;
  }


  @Override
  public boolean hasComparatorOutput() {
    return true;
  }


  @Override
  public int getComparatorOutput(World world, BlockPos pos) {
    // The output comes from whatever tile entity sits at pos, passed to Container.redstoneLevel.
    return Container.redstoneLevel(world.getTileEntity(pos));
  }


  @Override
  public RenderLayer getRenderLayer() {
    return RenderLayer.CUTOUT;
  }


  @Override
  public BlockState stateFromMeta(int meta) {
    // This inverts metaFromState: meta 10 yields facing index 2 and disabled.
    return getDefaultState()
        .withProperty(FACING, facingFromMeta(meta))
        .withProperty(ENABLED, enabledFromMeta(meta));
  }


  @Override
  public int metaFromState(BlockState state) {
    int meta = 0;

    // The facing index must fit in three bits (0 to 7). A larger index would overlap the disabled
    // flag.
    meta |= ((Direction) state.getValue(FACING)).getIndex();

    if (!((Boolean) state.getValue(ENABLED))) {
      // For facing index 2 while disabled, meta is 2 | 8 = 10.
      meta |= 8;
    }

    return meta;
  }


  @Override
  protected BlockStateContainer createStateContainer() {
    // FACING and ENABLED are the only properties, and they match the two fields packed into meta.
    return new BlockStateContainer(this, FACING, ENABLED);
  }

}
