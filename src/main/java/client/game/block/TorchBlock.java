/*
 * Places and maintains a torch-like decoration block whose single facing property records which
 * way it points away from its support. Placement picks a facing from the clicked face or, failing
 * that, a horizontal neighbour, and neighbour updates re-check that support and drop the block as
 * an item when it is gone. The same facing drives the collision bounds, the particle position and
 * the metadata encoding. canConnectTo and isConnectable hold the support rules that placement and
 * the update checks share.
 */
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.property.DirectionProperty;
import game.core.block.property.Property;
import game.core.block.state.BlockState;
import game.core.block.state.StateContainer;
import game.core.entity.LivingEntity;
import client.game.init.Blocks;
import client.game.creativetab.ItemGroup;
import core.game.block.ConnectedFence;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.util.ParticleType;
import client.game.util.MovingObjectPosition;
import game.core.util.RenderLayer;
import game.core.util.Vec3;
import game.core.world.World;
import com.google.common.base.Predicate;

import java.util.Random;

public class TorchBlock extends Block {
	/**
	 * Any direction except DOWN is allowed, so a torch can stand on a block below it (UP) or lean
	 * on one of the four horizontal walls.
	 */
	public static final DirectionProperty facingProperty = DirectionProperty.create("facing", new Predicate<Direction>() {
		@Override
		public boolean apply(Direction side) {
			if (side != Direction.DOWN) {
				return true;
			}
			return false;
		}
	});

	protected TorchBlock() {
		super(Material.DECORATION);
		// UP is the fallback facing, used for free-standing torches and for metadata values that
		// match no wall direction.
		setDefaultState(blockState.getBaseState().withProperty(facingProperty, Direction.UP));
		setTickRandomly(true);
		setCreativeTab(ItemGroup.decorations);
	}

	@Override
	public BoundingBox createTileEntity(World worldIn, BlockPos pos,
			BlockState state) {
		return null;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean isOpaqueCube() {
		return false;
	}
	
	/**
	 * Whether the block at the given position can carry this block on its top
	 */
	private boolean isConnectable(World worldIn, BlockPos pos) {
		// A solid-topped block carries the torch, and so do fences, glass, stained glass and
		// cobblestone walls even without a solid top.
		if (World.hasSolidTop(worldIn, pos)) {
			return true;
		} else {
			Block block = worldIn.getBlockState(pos).getBlock();
			if (!(block instanceof ConnectedFence) && block != Blocks.GLASS && block != Blocks.COBBLESTONE_WALL && block != Blocks.STAINED_GLASS ) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	/**
	 * Can this block connect to any side of the adjacent block
	 */
	@Override
	public boolean canConnectToAny(World worldIn,
			BlockPos pos) {
		// Returns true as soon as one allowed facing has support, so only DOWN is never tested.
		for (Direction ePoweringSide : facingProperty.getAllowedValues()) {
			if (this.canConnectTo(worldIn, pos, ePoweringSide)) {
				return true;
			}
		}

		return false;
	}

	private boolean canConnectTo(World worldIn, BlockPos pos, Direction ePoweringSide) {
		// The support lies opposite the facing; for example, facing EAST the torch leans on the
		// block at pos.offset(WEST), and facing UP it stands on the block below.
		BlockPos neighbor_pos = pos.offset(ePoweringSide.getOpposite());
		boolean canPowerThroughThis = ePoweringSide.getAxis().isHorizontal();
		// Wall facings need a full normal cube behind them, UP needs a block accepted by
		// isConnectable below, and any other facing fails.
		if ((canPowerThroughThis && worldIn.isNormalCube(neighbor_pos, true)) || (ePoweringSide.equals(Direction.UP) && isConnectable(worldIn, neighbor_pos))) {
			return true;
		}
		return false;
	}
	
	@Override
	public BlockState getStateForPlacement(
			World worldIn, BlockPos pos,
			Direction eFacing,
			float hitX, float hitY, float hitZ, int meta,
			LivingEntity placer) {
		// The clicked face wins when it has support; otherwise the first horizontal direction with
		// a normal cube behind it is taken.
		if (canConnectTo(worldIn, pos, eFacing))
			return getDefaultState().withProperty(facingProperty, eFacing);

		for (Direction eNewFacing : Direction.Plane.HORIZONTAL) {
			
			// if we can connect
			if (worldIn.isNormalCube(pos.offset(eNewFacing.getOpposite()), true)) {
				return getDefaultState().withProperty(facingProperty, eNewFacing);
			}
		}

		// With no support found this still returns the UP state, so the block can be placed
		// unsupported until a neighbour update removes it.
		return getDefaultState();
	}


	@Override
	public void onNeighborChange(World worldIn, BlockPos pos, BlockState state) {
		// Calls the check only for its side effect; a failed check has already dropped and cleared
		// the block.
		this.isConnectionValid(worldIn, pos, state);
	}

	@Override
	public void neighborChanged(World worldIn, BlockPos pos, BlockState state,
			Block blockIn) {
		this.updateConnection(worldIn, pos, state);
	}
	
	protected boolean updateConnection(World worldIn, BlockPos pos, BlockState state) {
		// A failed check has already dropped the torch, so true reports that it was removed.
		if (!this.isConnectionValid(worldIn, pos, state)) {
			return true;
		} else {
			Direction eFacing = (Direction) state.getValue(facingProperty);
			Direction.Axis info = eFacing.getAxis();
			Direction facing = eFacing.getOpposite();

			boolean shouldDisconnect = false;

			// Repeats the support test for the stored facing; true means the torch was dropped and
			// replaced with air, false means it stays.
			if (info.isHorizontal() && !worldIn.isNormalCube(pos.offset(facing), true)) {
				shouldDisconnect = true;
			} else if (info.isVertical() && !isConnectable(worldIn, pos.offset(facing))) {
				shouldDisconnect = true;
			}

			if (shouldDisconnect) {
				this.dropBlockAsItem(worldIn, pos, state, 0);
				worldIn.setAir(pos);
				return true;
			}

			return false;
		}
	}

	protected boolean isConnectionValid(World worldIn, BlockPos pos,
			BlockState state) {
		if (state.getBlock() == this) {
			Direction eFacing = (Direction) state.getValue(facingProperty);
			if (canConnectTo(worldIn, pos, eFacing)) {
				return true;
			}
		}

		// Drops only while this block still occupies pos, so a state that does not belong to this
		// block never removes whatever now stands there.
		if (worldIn.getBlockState(pos).getBlock() == this) {
			this.dropBlockAsItem(worldIn, pos, state, 0);
			worldIn.setAir(pos);
		}

		return false;
	}
	
	@Override
	public MovingObjectPosition getCollisionBox(World worldIn, BlockPos pos, Vec3 ePoweringSide,
			Vec3 otherPoweringSide) {

		// The facing is read from the world rather than a parameter, so pos must hold this block.
		Direction ePoweringFacing = (Direction) worldIn.getBlockState(pos).getValue(facingProperty);

		float f = 0.15F;

		if (ePoweringFacing == Direction.EAST) {
			// Wall bounds are 0.3 wide against the supporting side: facing EAST gives x 0 to 0.3,
			// z 0.35 to 0.65 and y 0.2 to 0.8.
			this.setBlockBounds(0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f);
		} else if (ePoweringFacing == Direction.WEST) {
			this.setBlockBounds(1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f);
		} else if (ePoweringFacing == Direction.SOUTH) {
			this.setBlockBounds(0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F);
		} else if (ePoweringFacing == Direction.NORTH) {
			this.setBlockBounds(0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F);
		} else {
			// A standing torch gets a 0.2 by 0.2 column, 0.6 high, centred in the cell.
			f = 0.1F;
			this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.6F, 0.5F + f);
		}

		// The bounds set above are stored on the block object, so they must be set before the
		// super call that reads them.
		return super.getCollisionBox(worldIn, pos, ePoweringSide,
				otherPoweringSide);
	}

	@Override
	public void spawnParticles(World worldIn, BlockPos pos, BlockState state, Random rand) {
		Direction eFacing = (Direction) state.getValue(facingProperty);
		double d0 = (double) pos.getX() + 0.5D;
		double d1 = (double) pos.getY() + 0.7D;
		double d2 = (double) pos.getZ() + 0.5D;
		double d3 = 0.22D;
		double d4 = 0.27D;

		// Wall torches shift the flame 0.27 toward the wall and 0.22 up; facing EAST, the opposite
		// is WEST, giving x = pos.x + 0.23 and y = pos.y + 0.92.
		if (eFacing.getAxis().isHorizontal()) {
			Direction enumfacing = eFacing.getOpposite();
			worldIn.spawnParticle(ParticleType.SMOKE, d0
					+ d4 * (double) enumfacing.getOffsetX(), d1 + d3, d2 + d4
							* (double) enumfacing.getOffsetZ(), 0.0D, 0.0D, 0.0D,
					new int[0]);
			worldIn.spawnParticle(ParticleType.FLAME, d0
					+ d4 * (double) enumfacing.getOffsetX(), d1 + d3, d2 + d4
							* (double) enumfacing.getOffsetZ(), 0.0D, 0.0D, 0.0D,
					new int[0]);
		} else {
			// Smoke and flame spawn at the same point with zero velocity.
			worldIn.spawnParticle(ParticleType.SMOKE, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
			worldIn.spawnParticle(ParticleType.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
		}
	}

	@Override
	public RenderLayer getRenderLayer() {
		return RenderLayer.CUTOUT;
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		BlockState state = this.getDefaultState();


		// Values 1 to 4 map to EAST, WEST, SOUTH and NORTH, and every other value gives UP.
		switch (meta) {
		case 1:
			state = state.withProperty(facingProperty, Direction.EAST);
			break;
		case 2:
			state = state.withProperty(facingProperty, Direction.WEST);
			break;
		case 3:
			state = state.withProperty(facingProperty, Direction.SOUTH);

			break;
		case 4:
			state = state.withProperty(facingProperty, Direction.NORTH);
			break;
		default:
			state = state.withProperty(facingProperty, Direction.UP);
		}

		return state;
	}

	@Override
	public int getMetaFromState(BlockState state) {
		int meta = 0;
		switch ((Direction) state.getValue(facingProperty)) {
		case NORTH:
			meta |= (1 << 2);
			break;
		case SOUTH:
			meta |= (1 << 1) | (1 << 0);
			break;
		case WEST:
			meta |= (1 << 1);
			break;
		case EAST:
			meta |= (1 << 0);
			break;
		default:
			// UP encodes as 5 (binary 101), which getStateFromMeta turns back into UP through its
			// default branch, so every facing survives the round trip.
			meta |= (1 << 0) | (1 << 2);
		}

		return meta;
	}

	@Override
	protected StateContainer createBlockState() {
		// The facing is the only property, so all of a state's variation lives in it.
		return new StateContainer(this, new Property[] {
				facingProperty });
	}
}
