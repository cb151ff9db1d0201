/*
 * Redstone-driven container block whose state holds a facing and a triggered flag; using it opens
 * its tile entity's inventory, and a power pulse makes it push out one slot's stack through a
 * behavior chosen by the item. onNeighborBlockChange sets TRIGGERED on a rising power edge and
 * schedules updateTick, which calls dispense on the server; a falling edge clears TRIGGERED, so
 * one pulse gives one dispense. Facing and triggered pack into metadata as the low three bits plus
 * bit 0x8, and directionFromData reads the same low bits back for getDispensePosition.
 */
package client.game.block;

import client.game.creativetab.ItemGroup;
import game.core.world.World;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.ContainerBlock;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.block.property.BooleanProperty;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import client.game.util.DefaultedRegistry;
import game.core.util.Direction;
import game.core.sound.SoundEvent;
import game.core.inventory.Container;
import client.game.inventory.InventoryHelper;
import client.game.tileentity.DispenserTileEntity;
import client.game.tileentity.DropperTileEntity;
import app.game.tileentity.TileEntity;
import client.game.dispenser.BlockSource;
import client.game.dispenser.DefaultDispenseBehavior;
import client.game.dispenser.DispenseBehavior;
import client.game.dispenser.Position;
import client.game.dispenser.PositionImpl;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;

import java.util.Random;

public class Dispenser
extends ContainerBlock {

	public static final DirectionProperty FACING = DirectionProperty.create("facing", (com.google.common.base.Predicate<Direction>) null);
	public static final BooleanProperty TRIGGERED = BooleanProperty.create("triggered");
	/**
	 * Shared by every dispenser and keyed by item; getDispenseBehavior looks up null when the
	 * chosen slot is empty.
	 */
	public static final DefaultedRegistry<Item,DispenseBehavior> DISPENSE_BEHAVIOR_REGISTRY = new DefaultedRegistry<Item,DispenseBehavior>(new DefaultDispenseBehavior());
	protected Random random;

	protected Dispenser() {
		super(Material.ROCK);
		this.random = new Random();
		// A fresh block starts facing NORTH and untriggered until placement or updateFacing
		// changes it.
		this.setDefaultState(this.stateContainer.getBaseState().withProperty((Property)FACING, Direction.NORTH).withProperty((Property)TRIGGERED, false));
		this.setCreativeTab(ItemGroup.redstone);
	}

	@Override
	public int tickRate(final World world) {
		return 4;
	}

	@Override
	public void onBlockAdded(final World world, final BlockPos pos, final BlockState state) {
		super.onBlockAdded(world, pos, state);
		// Corrects the facing right after the block appears, on the server only.
		this.updateFacing(world, pos, state);
	}

	// Turns the dispenser away from a full block when the opposite side is free.
	private void updateFacing(final World world, final BlockPos pos, final BlockState state) {
		if (!world.isRemote) {
			Direction facing = (Direction)state.getValue((Property)FACING);
			final boolean northSolid = world.getBlockState(pos.north()).getBlock().isFullBlock();
			final boolean southSolid = world.getBlockState(pos.south()).getBlock().isFullBlock();
			// North and south are tested first; west and east are read only when neither
			// north-south swap applies. Example: facing NORTH with a full block north and none
			// south gives SOUTH.
			if (facing == Direction.NORTH && northSolid && !southSolid) {
				facing = Direction.SOUTH;
			}
			else if (facing == Direction.SOUTH && southSolid && !northSolid) {
				facing = Direction.NORTH;
			}
			else {
				final boolean westSolid = world.getBlockState(pos.west()).getBlock().isFullBlock();
				final boolean eastSolid = world.getBlockState(pos.east()).getBlock().isFullBlock();
				if (facing == Direction.WEST && westSolid && !eastSolid) {
					facing = Direction.EAST;
				}
				else if (facing == Direction.EAST && eastSolid && !westSolid) {
					facing = Direction.WEST;
				}
			}
			// The state is written even when facing is unchanged, and TRIGGERED is always reset to
			// false here.
			world.setBlockState(pos, state.withProperty((Property)Dispenser.FACING, facing).withProperty((Property)Dispenser.TRIGGERED, false), 2);
		}
	}

	@Override
	public boolean onBlockActivated(final World world, final BlockPos pos, final BlockState state, final Player player, final Direction side, final float hitX, final float hitY, final float hitZ) {
		// The client reports success without opening anything, leaving the container to the
		// server.
		if (world.isRemote) {
			return true;
		}
		final TileEntity tile = world.getTileEntity(pos);
		if (tile instanceof DispenserTileEntity) {
			player.openContainer((DispenserTileEntity)tile);
			// Droppers reach this branch through the DispenserTileEntity check and only change the
			// sound played.
			if (tile instanceof DropperTileEntity) {
				player.playSound(SoundEvent.DROPPER_OPEN);
			}
			else {
				player.playSound(SoundEvent.DISPENSER_OPEN);
			}
		}
		return true;
	}

	protected void dispense(final World world, final BlockPos pos) {
		// The tile entity is read through the source, so behaviors and this method see the same
		// world and position.
		final BlockSourceImpl source = new BlockSourceImpl(world, pos);
		final DispenserTileEntity tile = (DispenserTileEntity)source.getBlockTileEntity();
		if (tile != null) {
			final int slot = tile.getDispenseSlot();
			// A negative slot means no stack was picked, so world event 1001 plays instead of
			// dispensing.
			if (slot < 0) {
				world.playEvent(1001, pos, 0);
			}
			else {
				final ItemStack stack = tile.getStackInSlot(slot);
				final DispenseBehavior behavior = this.getDispenseBehavior(stack);
				// With NONE the slot is left exactly as it was.
				if (behavior != DispenseBehavior.NONE) {
					final ItemStack result = behavior.dispense(source, stack);
					// The behavior's returned stack replaces the slot; a size of zero or less is
					// stored as null, so dispensing the last of a one-item stack empties the slot.
					tile.setStackInSlot(slot, (result.stackSize <= 0) ? null : result);
				}
			}
		}
	}

	protected DispenseBehavior getDispenseBehavior(final ItemStack stack) {
		return Dispenser.DISPENSE_BEHAVIOR_REGISTRY.getObject((stack == null) ? null : stack.getItem());
	}

	@Override
	public void onNeighborBlockChange(final World world, final BlockPos pos, final BlockState state, final Block neighborBlock) {
		// Power reaching the block itself or the block above it both count.
		final boolean powered = world.isBlockPowered(pos) || world.isBlockPowered(pos.up());
		final boolean triggered = (Boolean)state.getValue((Property)Dispenser.TRIGGERED);
		// Only the unpowered-to-powered edge schedules a tick; setting TRIGGERED stops further
		// scheduling while power stays on. The delay is tickRate, here 4.
		if (powered && !triggered) {
			world.scheduleUpdate(pos, this, this.tickRate(world));
			world.setBlockState(pos, state.withProperty((Property)Dispenser.TRIGGERED, true), 4);
		}
		else if (!powered && triggered) {
			// Clearing the flag when power drops arms the dispenser for the next pulse.
			world.setBlockState(pos, state.withProperty((Property)Dispenser.TRIGGERED, false), 4);
		}
	}

	@Override
	public void updateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
		// Dispensing runs on the server only, so the inventory changes once.
		if (!world.isRemote) {
			this.dispense(world, pos);
		}
	}

	@Override
	public TileEntity createNewTileEntity(final World world, final int meta) {
		return new DispenserTileEntity();
	}

	@Override
	public BlockState onBlockPlaced(final World world, final BlockPos pos, final Direction side, final float hitX, final float hitY, final float hitZ, final int meta, final LivingEntity placer) {
		// Facing comes from the placer's position via PlacementHelper, and the block always starts
		// untriggered.
		return this.getDefaultState().withProperty((Property)Dispenser.FACING, PlacementHelper.getFacingFromEntity(world, pos, placer)).withProperty((Property)Dispenser.TRIGGERED, false);
	}

	@Override
	public void onBlockPlacedBy(final World world, final BlockPos pos, final BlockState state, final LivingEntity placer, final ItemStack stack) {
		// Facing is set again after placement, then a named item stack passes its name to the tile
		// entity.
		world.setBlockState(pos, state.withProperty((Property)Dispenser.FACING, PlacementHelper.getFacingFromEntity(world, pos, placer)), 2);
		if (stack.hasDisplayName()) {
			final TileEntity tile = world.getTileEntity(pos);
			if (tile instanceof DispenserTileEntity) {
				((DispenserTileEntity)tile).setCustomName(stack.getDisplayName());
			}
		}
	}

	@Override
	public void breakBlock(final World world, final BlockPos pos, final BlockState state) {
		final TileEntity tile = world.getTileEntity(pos);
		if (tile instanceof DispenserTileEntity) {
			// Contents are dropped and comparators told before the superclass removes the block.
			InventoryHelper.dropInventoryItems(world, pos, (DispenserTileEntity)tile);
			world.updateComparatorOutputLevel(pos, this);
		}
		super.breakBlock(world, pos, state);
	}

	public static Position getDispensePosition(final BlockSource source) {
		final Direction facing = directionFromData(source.getBlockData());
		// The point sits 0.7 along the facing from the source coordinates; with offsets (1, 0, 0),
		// x grows by 0.7 while y and z stay the same.
		final double x = source.getX() + 0.7 * facing.getOffsetX();
		final double y = source.getY() + 0.7 * facing.getOffsetY();
		final double z = source.getZ() + 0.7 * facing.getOffsetZ();
		return new PositionImpl(x, y, z);
	}

	// The lower three bits of the block data hold the facing.
	public static Direction directionFromData(final int data) {
		// Masking with 0x7 drops the TRIGGERED bit; data 11 (binary 1011) gives direction index 3.
		return Direction.byIndex(data & 0x7);
	}

	@Override
	public boolean hasComparatorInputOverride() {
		return true;
	}

	@Override
	public int getComparatorInputOverride(final World world, final BlockPos pos) {
		// Comparator strength is derived from the tile entity's inventory by
		// Container.redstoneLevel.
		return Container.redstoneLevel(world.getTileEntity(pos));
	}

	@Override
	public int getRenderType() {
		return 3;
	}

	@Override
	public BlockState getStateForEntityRender(final BlockState state) {
		// Entity rendering always shows the default state turned SOUTH, whatever the placed
		// facing.
		return this.getDefaultState().withProperty((Property)Dispenser.FACING, Direction.SOUTH);
	}

	@Override
	public BlockState getStateFromMeta(final int meta) {
		// Meta 13 (binary 1101) decodes to direction index 5 with TRIGGERED true.
		return this.getDefaultState().withProperty((Property)Dispenser.FACING, directionFromData(meta)).withProperty((Property)Dispenser.TRIGGERED, (meta & 0x8) > 0);
	}

	@Override
	public int getMetaFromState(final BlockState state) {
		int meta = 0;
		// The direction index must fit in three bits so it does not collide with the 0x8 triggered
		// bit.
		meta |= ((Direction)state.getValue((Property)Dispenser.FACING)).getIndex();
		if ((Boolean)state.getValue((Property)Dispenser.TRIGGERED)) {
			meta |= 0x8;
		}
		return meta;
	}

	@Override
	protected StateContainer createStateContainer() {
		// FACING and TRIGGERED are the only properties, matching the two fields packed into
		// metadata.
		return new StateContainer(this, new Property[] { (Property)Dispenser.FACING, (Property)Dispenser.TRIGGERED });
	}

}
