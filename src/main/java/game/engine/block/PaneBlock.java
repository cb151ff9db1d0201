package game.engine.block;

import com.google.common.base.Predicate;

import game.engine.block.material.Material;
import game.engine.block.material.MaterialColor;
import game.engine.block.property.PropertyBool;
import game.engine.block.property.PropertyEnum;
import game.engine.block.state.BlockState;
import game.engine.block.state.BlockStateContainer;
import game.engine.creativetab.CreativeTabs;
import game.engine.entity.Entity;
import game.engine.entity.EntityLivingBase;
import game.engine.entity.player.EntityPlayer;
import game.engine.inventory.InventoryHelper;
import game.engine.inventory.MapColor;
import game.engine.item.ItemStack;
import game.engine.stats.StatList;
import game.engine.tileentity.PaneTileEntity;
import game.engine.tileentity.TileEntity;
import game.engine.util.AxisAlignedBB;
import game.engine.util.BlockPos;
import game.engine.util.Facing;
import game.engine.util.IBlockState;
import game.engine.world.IBlockAccess;
import game.engine.world.World;

import java.util.List;

public class PaneBlock extends ConnectedBlock {

  /**
   * Facing.NONE is excluded, so every state of this block carries a real direction.
   */
  public static final PropertyEnum FACING =
      PropertyEnum.create("facing", new Predicate<Facing>() {
        @Override
        public boolean apply(Facing facing) {
          return facing != Facing.NONE;
        }
      });

  public static final PropertyBool ENABLED =
      PropertyBool.create("enabled");


  public PaneBlock() {
    super(Material.ROCK, MaterialColor.STONE);
    setDefaultState(stateContainer.getBaseState()
        .withProperty(FACING, Facing.NORTH)
        .withProperty(ENABLED, true));
    setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public void resetBounds(IBlockAccess access, BlockPos pos) {
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public void addCollisionBoxes(World world, BlockPos pos, BlockState state,
                                AxisAlignedBB mask, List<AxisAlignedBB> boxes,
                                Entity entity) {
    // Base slab, then the four walls around it
    setBounds(0f, 0f, 0f, 1f, 0.625f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);

    float wall = 0.125f;
    setBounds(0f, 0f, 0f, wall, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(0f, 0f, 0f, 1f, 1f, wall);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(1f - wall, 0f, 0f, 1f, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
    setBounds(0f, 0f, 1f - wall, 1f, 1f, 1f);
    super.addCollisionBoxes(world, pos, state, mask, boxes, entity);

    // The bounds are block-wide state changed by the steps above, so they are put back to the full
    // cube for later users.
    setBounds(0f, 0f, 0f, 1f, 1f, 1f);
  }


  @Override
  public BlockState getPlacementState(World world, BlockPos pos,
                                      Facing side, float hitX, float hitY, float hitZ,
                                      int meta, EntityLivingBase placer) {
    // The block faces away from the clicked side. NONE falls back to NORTH because FACING rejects
    // NONE.
    Facing facing = side.getOpposite();
    if (facing == Facing.NONE) {
      facing = Facing.NORTH;
    }

    return getDefaultState()
        .withProperty(FACING, facing)
        .withProperty(ENABLED, true);
  }


  @Override
  public TileEntity createTileEntity(World world, int meta) {
    return new PaneTileEntity();
  }


  @Override
  public void onPlacedBy(World world, BlockPos pos, BlockState state,
                         EntityLivingBase placer, ItemStack stack) {
    super.onPlacedBy(world, pos, state, placer, stack);

    // Only a named stack copies its name, and only onto a PaneTileEntity; any other tile entity or
    // none is skipped.
    if (stack.hasCustomName()) {
      TileEntity tileEntity = world.getTileEntity(pos);

      if (tileEntity instanceof PaneTileEntity) {
        ((PaneTileEntity) tileEntity).setCustomName(stack.getCustomName());
      }
    }
  }


  @Override
  public void onAdded(World world, BlockPos pos, BlockState state) {
    updateEnabled(world, pos, state);
  }


  @Override
  public boolean onActivated(World world, BlockPos pos, BlockState state,
                             EntityPlayer player, Facing side,
                             float hitX, float hitY, float hitZ) {
    // The client reports the click as handled without opening anything. Only the server opens the
    // inventory and records the stat.
    if (world.isRemote) {
      return true;

    } else {
      TileEntity tileEntity = world.getTileEntity(pos);

      if (tileEntity instanceof PaneTileEntity) {
        player.openInventory((PaneTileEntity) tileEntity);
        player.addStat(StatList.OPEN_PANE);
      }

      return true;
    }
  }


  @Override
  public void onNeighborChanged(World world, BlockPos pos, BlockState state,
                                PaneBlockPlacer neighbor) {
    updateEnabled(world, pos, state);
  }


  // The block is enabled while it is not powered
  private void updateEnabled(World world, BlockPos pos, BlockState state) {
    boolean enabled = !world.isPowered(pos);

    // The state is written only when the powered result differs from the stored flag, so repeated
    // updates cause no write.
    if (enabled != ((Boolean) state.getValue(ENABLED))) {
      world.setBlockState(pos, state.withProperty(ENABLED, enabled), 4);
    }
  }


  @Override
  public void onRemoved(World world, BlockPos pos, BlockState state) {
    TileEntity tileEntity = world.getTileEntity(pos);

    // This runs before super.onRemoved so the contents are read while the tile entity is still
    // found at pos.
    if (tileEntity instanceof PaneTileEntity) {
      InventoryHelper.dropContents(world, pos, (PaneTileEntity) tileEntity);
      world.updateComparators(pos, this);
    }

    super.onRemoved(world, pos, state);
  }


  @Override
  public int getRenderType() {
    return 3;
  }


  @Override
  public boolean isFullCube() {
    return false;
  }


  @Override
  public boolean isOpaque() {
    return false;
  }


  @Override
  public boolean shouldRenderSide(IBlockAccess access, BlockPos pos,
                                  Facing side) {
    return true;
  }


  // The lower three bits of the meta hold the facing
  public static Facing facingFromMeta(int meta) {
    return Facing.byIndex(meta & 7);
  }


  // Bit 8 of the meta is set when the block is disabled
  public static boolean enabledFromMeta(int meta) {
    return (meta & 8) != 8;
  }


  @Override
  public boolean hasComparatorOutput() {
    return true;
  }


  @Override
  public int getComparatorOutput(World world, BlockPos pos) {
    return MapColor.redstoneLevel(world.getTileEntity(pos));
  }


  @Override
  public IBlockState getRenderLayer() {
    return IBlockState.CUTOUT;
  }


  @Override
  public BlockState stateFromMeta(int meta) {
    return getDefaultState()
        .withProperty(FACING, facingFromMeta(meta))
        .withProperty(ENABLED, enabledFromMeta(meta));
  }


  @Override
  public int metaFromState(BlockState state) {
    int meta = 0;

    // The facing index must fit in the low three bits. Disabled adds 8, so index 2 disabled gives
    // 10, and stateFromMeta(10) yields index 2, disabled.
    meta |= ((Facing) state.getValue(FACING)).getIndex();

    if (!((Boolean) state.getValue(ENABLED))) {
      meta |= 8;
    }

    return meta;
  }


  @Override
  protected BlockStateContainer createStateContainer() {
    return new BlockStateContainer(this, FACING, ENABLED);
  }

}
