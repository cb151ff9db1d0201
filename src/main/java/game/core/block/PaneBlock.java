/*
 * Gives glass-pane-style blocks shapes that follow their neighbours: each side (north, east,
 * south, west) is tested with canConnectTo, and the results set block-state flags, the outline box
 * and the collision boxes. The shape is built from a centre strip from 0.375 to 0.625 on each
 * horizontal axis, stretched to 0 or 1 toward each connected side. North and south move the z
 * limits, while west and east move the x limits.
 */
package game.core.block;

import java.util.List;
import game.core.block.property.BooleanProperty;
import game.core.block.property.Property;
import game.core.block.material.Material;
import game.core.block.material.MapColor;
import game.core.world.BlockAccess;
import game.core.world.WorldView;
import game.core.geom.Neighbors;
import game.core.geom.Box;
import game.core.block.state.BlockState;
import game.core.block.state.BlockStateContainer;
import game.core.collision.ShapeCollector;
import game.core.collision.shape.CollisionShape;
import game.core.face.BlockFaces;
import game.core.sound.SoundType;
import client.game.init.Blocks;
import game.core.util.Direction;

public class PaneBlock extends Block {
   
	 public static final BooleanProperty NORTH = BooleanProperty.create("north");
	 public static final BooleanProperty EAST = BooleanProperty.create("east");
	 public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	 public static final BooleanProperty WEST = BooleanProperty.create("west");
	 public PaneBlock(Material material){
		 this(material,material.getMapColor());		 
	 }
	 public PaneBlock(Material material,MapColor mapColor){
		super(material,mapColor );	  	
		// The four flags are stored as false, and getActualState fills them in from the world when
		// asked.
		this.setDefaultState(this.blockState.getBaseState().with(NORTH, false)
	                                       .with(EAST, false)
	                                       .with(SOUTH, false)
	                                       .with(WEST,false ));
		this.setSoundType(SoundType.SOUND_DEFAULT);
	 }
	 @Override
	 public void addCollisionBoxes(WorldView world, Neighbors pos, BlockState cstate, Box boundingBox, List<Box> collidingBoxes, ShapeCollector collector) {	
			
			boolean flag = this.canConnectTo(world, pos.getNorth());
			boolean flag1 = this.canConnectTo(world, pos.getEast());
			boolean flag2 = this.canConnectTo(world, pos.getSouth());
			boolean flag3 = this.canConnectTo(world, pos.getWest());
			// f and f1 are the x limits, f2 and f3 are the z limits; they are reused between the
			// two arms and reset at 61.
			float f = 0.375F;
			float f1 = 0.625F;
			float f2 = 0.375F;
			float f3 = 0.625F;
			if (flag) {
				f2 = 0.0F;
			}
			if (flag2) {
				f3 = 1.0F;
			}
			// north-south arm, raised to 1.5 so it cannot be jumped over
			if (flag || flag2) {
				this.addBox(f, 0.0f, f2, f1, 1.5f, f3);
	            super.addCollisionBoxes(world, pos, cstate, boundingBox, collidingBoxes, collector);
			}
			f2 = 0.375F;
			f3 = 0.625F;
			if (flag3) {
				f = 0.0F;
			}
			if (flag1) {
				f1 = 1.0F;
			}
			// west-east arm, also used for a pane with no north-south connection
			if (flag3 || flag1 || !flag && !flag2) {
				this.addBox(f, 0.0f, f2, f1, 1.5f, f3);
	            super.addCollisionBoxes(world, pos, cstate, boundingBox, collidingBoxes, collector);
			}
			if (flag) {
				f2 = 0.0F;
			}
			if (flag2) {
				f3 = 1.0F;
			}
			// Ends with one box of height 1.0 covering every connected arm. With only north
			// connected, the west-east arm is skipped and this box spans x 0.375 to 0.625 and z 0
			// to 0.625.
			this.addBox(f, 0.0f, f2, f1, 1.0f, f3);
		}
		@Override
		public void setBounds(BlockAccess world, Neighbors pos) {

			// Here flag1 is south and flag2 is west, unlike the order in addCollisionBoxes.
			boolean flag = this.canConnectTo(world, pos.getNorth());
			boolean flag1 = this.canConnectTo(world, pos.getSouth());
			boolean flag2 = this.canConnectTo(world, pos.getWest());
			boolean flag3 = this.canConnectTo(world, pos.getEast());
			float f = 0.375F;
			float f1 = 0.625F;
			float f2 = 0.375F;
			float f3 = 0.625F;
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
			// One box joins all connected arms; for north plus east it spans x 0.375 to 1 and z 0
			// to 0.625.
			this.addBox(f, 0.0f, f2, f1, 1.0f, f3);

		}
		@Override
		public boolean isFullCube() {

			return false;
		}
		@Override
		public boolean isOpaqueCube() {

			return false;
		}
		@Override
		public boolean isSideSolid(BlockAccess world, Neighbors pos) {
			return false;
		}
		public boolean canConnectTo(BlockAccess world, Neighbors pos) {

			// A pane of another material falls through to the later checks. Since isOpaqueCube is
			// false here, a PaneBlock never matches the solid-opaque branch.
			Block block = world.getBlockState(pos).getBlock();
			// connects to panes of the same material, attachable blocks and solid opaque blocks
			return block == Blocks.AIR ? false
					: block instanceof PaneBlock && block.material == this.material ? true
							: (block instanceof AttachableBlock ? true
									: (block.material.isSolid() && block.isOpaqueCube() ? block.material != Material.NONE : false));
		}
		@Override
		public boolean shouldSideRender(BlockAccess world, Neighbors pos, Direction side) {

			return true;
		}
		@Override
		public boolean shouldRenderFace(WorldView world, Neighbors neighbors, BlockState state, CollisionShape shape,
				Direction move,float f1,float f2,float f3) {
			// Client-side worlds draw every face; otherwise visibility depends on the shape and
			// neighbours.
			return world.isRemote
					? true
					: BlockFaces.isFaceVisible(shape, world, neighbors);
		}
		@Override
		public int getOpacity(BlockState state) {

			return 0;
		}
		@Override
		public BlockState getActualState(BlockState state, BlockAccess world,Neighbors pos){
			// Each call queries all four neighbours, so the result tracks the world rather than
			// the stored flags.
			return state.with(NORTH, this.canConnectTo(world, pos.getNorth())).with(EAST, this.canConnectTo(world, pos.getEast())).with(SOUTH, this.canConnectTo(world, pos.getSouth())).with(WEST, this.canConnectTo(world, pos.getWest()));
		}
	    @Override
	    protected BlockStateContainer createBlockState() {
			// The constructor's default state calls with() on all four properties registered here.
			return new BlockStateContainer(this, new Property[] { NORTH, EAST, WEST, SOUTH});
		}
}
