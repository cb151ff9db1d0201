/*
 * Runs fire as a block that keeps ticking and spreads on its own. registerFlammableBlocks fills
 * two per-block tables: encouragement marks a block as something fire can cling to and scales
 * spread into empty cells, and flammability sets the odds that an adjacent block is consumed.
 * Placement and onPlace check for support, meaning a solid top below or a burnable neighbour, and
 * start the tick chain. Each tick then ages the fire, reschedules itself and may remove the fire.
 * It also burns the six adjacent blocks and lights air cells in a box around it.
 */
package game.core.block;

import com.google.common.collect.Maps;

import game.core.world.BlockGetter;
import game.core.world.Level;
import game.core.world.ServerLevel;
import client.game.init.Blocks;
import game.core.block.state.BlockState;
import game.core.block.state.StateDefinition;
import game.core.block.property.BooleanProperty;
import game.core.block.property.IntegerProperty;
import game.core.block.property.Property;
import game.core.block.material.MapColor;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.ParticleTypes;
import game.core.util.RenderShape;
import game.core.util.VoxelShape;

import java.util.Map;
import java.util.Random;

public class FireBlock extends Block {
   /**
    * Age rises during ticks up to 15. Higher ages lower the chance of lighting air cells and make
    * tryCatchFire remove a burnt block more often than relight it.
    */
   public static final IntegerProperty   AGE   = IntegerProperty.create("age", 0, 15);
   public static final BooleanProperty	 FLIP  = BooleanProperty.create("flip");
   public static final BooleanProperty	 ALT   = BooleanProperty.create("alt");
   public static final BooleanProperty	 NORTH = BooleanProperty.create("north");
   public static final BooleanProperty	 EAST  = BooleanProperty.create("east");
   public static final BooleanProperty	 SOUTH = BooleanProperty.create("south");
   public static final BooleanProperty	 WEST  = BooleanProperty.create("west");
   /**
    * Stays 0 when nothing burnable is above. Otherwise it is 1 or 2, chosen by ALT.
    */
   public static final IntegerProperty   UPPER = IntegerProperty.create("upper", 0, 2);

   /**
    * Keyed by block identity. A value above zero makes canCatchFire true, and the largest nearby
    * value is the base of the air-cell spread chance.
    */
   private final Map<Block, Integer> encouragements = Maps.newIdentityHashMap();
   /**
    * Compared against a random roll in tryCatchFire. A missing entry reads as 0, so that block is
    * never consumed.
    */
   private final Map<Block, Integer> flammabilities = Maps.newIdentityHashMap();

   @Override
   public BlockState getStateForPlacement(BlockState state, BlockGetter level, BlockPos pos) {
	  int x = pos.getX(), y = pos.getY(), z = pos.getZ();
	  // Side-face states apply only when the block below is neither solid-topped nor burnable.
	  // Otherwise the plain default state is returned.
	  if (!Level.hasSolidTop(level, pos.below()) && !Blocks.FIRE.canCatchFire(level, pos.below())) {
		 // `+` binds tighter than `&`, so this is the parity of the coordinate sum: for (1,2,4)
		 // the sum is 7, so alt is true.
		 boolean alt = (x + y + z & 1) == 1;
		 // Parity of the halved coordinates. Integer division truncates toward zero, so -1 and 1
		 // both halve to 0.
		 boolean flip = (x / 2 + y / 2 + z / 2 & 1) == 1;
		 int upper = 0;
		 // Example: a burnable block above with alt true gives upper 1, and with alt false gives
		 // 2.
		 if (canCatchFire(level, pos.above())) upper = alt ? 1 : 2;
		 return state
			 .setValue(NORTH, canCatchFire(level, pos.north()))
			 .setValue(EAST, canCatchFire(level, pos.east()))
			 .setValue(SOUTH, canCatchFire(level, pos.south()))
			 .setValue(WEST, canCatchFire(level, pos.west()))
			 .setValue(UPPER, upper)
			 .setValue(FLIP, flip)
			 .setValue(ALT, alt);
	  } else return defaultBlockState();
   }

   protected FireBlock() {
	  super(Material.FIRE);
	  registerDefaultState(this.stateDefinition.defaults()
		  .setValue(AGE, 0)
		  .setValue(FLIP, false)
		  .setValue(ALT, false)
		  .setValue(NORTH, false)
		  .setValue(EAST, false)
		  .setValue(SOUTH, false)
		  .setValue(WEST, false)
		  .setValue(UPPER, 0));
	  this.setTicking(true);
   }

   /**
    * Must run after Blocks.FIRE exists and before fire ticks. Until then every lookup returns 0,
    * so fire neither spreads nor clings to anything and survives only on solid tops.
    */
   public static void registerFlammableBlocks() {
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_1, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_2, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_3, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_4, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_5, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_6, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_7, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_8, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_9, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_10, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_11, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_12, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_13, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_14, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_15, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_16, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_17, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_18, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_19, 5, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_20, 5, 5);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_21, 5, 5);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_22, 30, 60);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_23, 30, 60);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_24, 30, 20);
	  // TNT reached by tryCatchFire is also primed as it burns.
	  Blocks.FIRE.setFireInfo(Blocks.TNT, 15, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_25, 60, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_26, 60, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_27, 60, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_28, 60, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_29, 60, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_30, 30, 60);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_31, 15, 100);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_32, 5, 5);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_33, 60, 20);
	  Blocks.FIRE.setFireInfo(Blocks.FLAMMABLE_BLOCK_34, 60, 20);
   }

   /**
    * Registering the same block again overwrites both of its values.
    */
   public void setFireInfo(Block block, int encouragement, int flammability) {
	  this.encouragements.put(block, encouragement);
	  this.flammabilities.put(block, flammability);
   }

   @Override
   public VoxelShape getShape(Level level, BlockPos pos, BlockState state) {
	  return null;
   }

   @Override
   public boolean isCollisionShapeFullBlock() {
	  return false;
   }

   @Override
   public boolean propagatesSkylightDown() {
	  return false;
   }

   @Override
   public int quantityDropped(Random random) {
	  return 0;
   }

   @Override
   public int getFireDelay(Level level) {
	  // tick adds 0–9 to this, so ticks fall every 30–39 scheduled steps.
	  return 30;
   }

   @Override
   public void tick(Level level, BlockPos pos, BlockState state, Random random) {
	  // With the rule off, nothing happens and no tick is rescheduled, so the fire stays as it is.
	  if (level.getGameRules().getBoolean("doFireTick")) {
		 if (!canSurvive(level, pos)) {
			level.removeBlock(pos);
			return;
		 }

		 Block below = level.getBlockState(pos.below()).getBlock();
		 boolean infiniburn = below == Blocks.INFINIBURN;
		 // ALWAYS_BURN counts as endless fuel only when levelData is a ServerLevel.
		 if (level.levelData instanceof ServerLevel && below == Blocks.ALWAYS_BURN) infiniburn = true;
		 // Water counts at this cell or its four horizontal neighbours. Endless-fuel fires ignore
		 // rain.
		 if (!infiniburn && level.isRaining() && this.isNearWater(level, pos)) level.removeBlock(pos);
		 else {
			int age = (Integer) state.getValue(AGE);
			if (age < 15) {
			   // nextInt(3)/2 is 1 only for a roll of 2, so age grows by one with odds of 1/3. The
			   // local age keeps the old value for the rest of this tick.
			   state = state.setValue(AGE, age + (random.nextInt(3) / 2));
			   level.setBlock(pos, state, 4);
			}

			// Rescheduled before the burn-out checks, so the chain continues unless one of them
			// removes the block.
			level.scheduleTick(pos, this, this.getFireDelay(level) + random.nextInt(10));
			if (!infiniburn) {
			   if (!this.hasFlammableNeighbours(level, pos)) {
				  // Without burnable neighbours, the fire lasts only on a solid top and only while
				  // age is at most 3.
				  if (!Level.hasSolidTop(level, pos.below()) || age > 3) {
					 level.removeBlock(pos);
				  }

				  return;
			   }

			   // A fully aged fire over non-burnable ground dies out with odds of 1/4 per tick.
			   if (!this.canCatchFire(level, pos.below()) && age == 15 && random.nextInt(4) == 0) {
				  level.removeBlock(pos);
				  return;
			   }
			}

			boolean rainy = level.isRainingAt(pos);
			int rainPenalty = 0;
			// The value passed on is the bound of the roll, so rain lowers it and raises the odds.
			// For flammability 20 on a side, the odds are 20/300 when dry and 20/250 in rain.
			if (rainy) rainPenalty = -50;
			this.tryCatchFire(level, pos.east(), 300 + rainPenalty, random, age);
			this.tryCatchFire(level, pos.west(), 300 + rainPenalty, random, age);
			this.tryCatchFire(level, pos.below(), 250 + rainPenalty, random, age);
			this.tryCatchFire(level, pos.above(), 250 + rainPenalty, random, age);
			this.tryCatchFire(level, pos.north(), 300 + rainPenalty, random, age);
			this.tryCatchFire(level, pos.south(), 300 + rainPenalty, random, age);

			// Scans a 3×6×3 box from one below to four above, minus this cell, which is 53 cells.
			for (int dx = -1; dx <= 1; ++dx) {
			   for (int dz = -1; dz <= 1; ++dz) {
				  for (int dy = -1; dy <= 4; ++dy) {
					 if (dx != 0 || dy != 0 || dz != 0) {
						int bound = 100;
						// The bound is 100 up to dy 1, then grows by 100 per step: dy 2, 3 and 4
						// give 200, 300 and 400.
						if (dy > 1) bound += (dy - 1) * 100;
						BlockPos neighbour = pos.offset(dx, dy, dz);
						int encouragement = this.getNeighbourEncouragement(level, neighbour);

						if (encouragement > 0) {
						   // Example: encouragement 60, difficulty 2 and age 0 give (60+40+14)/30
						   // = 3. At age 15 the same gives 114/45 = 2. Low encouragement at high
						   // age can round to 0.
						   int chance = (encouragement + 40 + level.getSettings().getDifficulty() * 7) / (age + 30);
						   if (rainy) chance /= 2;

						   // The test is `<=`, so chance c lights the cell with odds of
						   // (c+1)/bound, for example 4/100 for chance 3.
						   if (chance > 0 && random.nextInt(bound) <= chance && (!level.isRaining() || !this.isNearWater(level, neighbour))) {
							  // nextInt(5)/4 is 1 only for a roll of 4, so new fire is one age
							  // older with odds of 1/5, capped at 15.
							  int newAge = age + random.nextInt(5) / 4;
							  if (newAge > 15) {
								 newAge = 15;
							  }

							  // The new fire takes this fire's other property values, not ones
							  // worked out for its own position.
							  level.setBlock(neighbour, state.setValue(AGE, newAge), 3);
						   }
						}
					 }
				  }
			   }
			}
		 }
	  }
   }

   /**
    * Only the cell and its four horizontal neighbours are tested, not the cells above or below.
    */
   protected boolean isNearWater(Level level, BlockPos pos) {
	  if (level.isWaterAt(pos) || level.isWaterAt(pos.north()) || level.isWaterAt(pos.east()) || level.isWaterAt(pos.south())
		  || level.isWaterAt(pos.west())) {
		 return true;
	  }
	  return false;
   }

   @Override
   public boolean isRandomlyTicking() {
	  return false;
   }

   private int getFlammability(Block block) {
	  Integer flammability = this.flammabilities.get(block);
	  return flammability == null ? 0 : flammability;
   }

   private int getEncouragement(Block block) {
	  Integer encouragement = this.encouragements.get(block);
	  return encouragement == null ? 0 : encouragement;
   }

   /**
    * Helper method to spread fire around
    */
   private void tryCatchFire(Level level, BlockPos pos, int chance, Random random, int age) {
	  // chance is the exclusive bound of the roll. The block burns when the roll falls below its
	  // flammability, so blocks without an entry never burn.
	  int flammability = this.getFlammability(level.getBlockState(pos).getBlock());
	  if (random.nextInt(chance) < flammability) {
		 // Captured before the cell is replaced, so the TNT check below still sees the original
		 // block.
		 BlockState state = level.getBlockState(pos);
		 // Relight odds fall with age: 5 in 10 at age 0 and 5 in 25 at age 15. A watery cell is
		 // always cleared instead.
		 if (random.nextInt(age + 10) < 5 && !level.isWaterAt(pos)) {
			int newAge = age + random.nextInt(5) / 4;
			if (newAge > 15) {
			   newAge = 15;
			}

			level.setBlock(pos, this.defaultBlockState().setValue(AGE, newAge), 3);
		 } else {
			level.removeBlock(pos);
		 }

		 if (state.getBlock() == Blocks.TNT) {
			// Runs after the TNT cell has been replaced or removed, using the state captured
			// earlier.
			Blocks.TNT.primeTnt(level, pos, state.setValue(BlockStateProperties.UNSTABLE, true));
		 }
	  }
   }

   private boolean hasFlammableNeighbours(Level level, BlockPos pos) {
	  Direction[] directions = Direction.values();
	  int length = directions.length;

	  for (int i = 0; i < length; ++i) {
		 Direction direction = directions[i];
		 // Tests every Direction value and stops at the first burnable neighbour.
		 if (this.canCatchFire(level, pos.relative(direction))) return true;
	  }

	  return false;
   }

   private int getNeighbourEncouragement(Level level, BlockPos pos) {
	  // Unloaded or non-air cells give 0, so the spread loop skips them.
	  if (!level.isLoaded(pos)) return 0;
	  // Fire spreads only into empty space.
	  if (!level.isAirBlock(pos)) return 0;

	  // Takes the highest encouragement among the cell's neighbours. A cell touching blocks valued
	  // 5 and 60 scores 60.
	  int max = 0;
	  Direction[] directions = Direction.values();
	  int length = directions.length;

	  for (int i = 0; i < length; ++i) {
		 Direction direction = directions[i];
		 max = Math.max(this.getEncouragement(level.getBlockState(pos.relative(direction)).getBlock()), max);
	  }

	  return max;
   }

   @Override
   public boolean isCollidable() {
	  return false;
   }

   public boolean canCatchFire(BlockGetter level, BlockPos pos) {
	  // Uses encouragement, not flammability. registerFlammableBlocks always sets both together.
	  if (this.getEncouragement(level.getBlockState(pos).getBlock()) > 0) return true;
	  return false;
   }

   @Override
   public boolean canSurvive(Level level, BlockPos pos) {
	  // The same support test is used by neighborChanged and onPlace.
	  if (!Level.hasSolidTop(level, pos.below()) && !this.hasFlammableNeighbours(level, pos)) return false;
	  return true;
   }

   @Override
   public void neighborChanged(Level level, BlockPos pos, BlockState state, Block block) {
	  if (!Level.hasSolidTop(level, pos.below()) && !this.hasFlammableNeighbours(level, pos)) level.removeBlock(pos);
   }

   @Override
   public void onPlace(Level level, BlockPos pos, BlockState state) {
	  // Acts only when the rain level is above zero or the sky is not visible. Under a clear open
	  // sky this method neither removes the fire nor schedules its first tick.
	  if (level.levelData.getRainLevel() > 0 || !Blocks.SKY_CHECKER.canSeeSky(level, pos)) {
		 if (!Level.hasSolidTop(level, pos.below()) && !this.hasFlammableNeighbours(level, pos)) level.removeBlock(pos);
		 else level.scheduleTick(pos, this, this.getFireDelay(level) + level.random.nextInt(10));
	  }
   }

   @Override
   public void animateTick(Level level, BlockPos pos, BlockState state, Random random) {
	  // Odds of 1 in 24 per call, at the block centre, with volume 1–2 and pitch 0.3–1.0.
	  if (random.nextInt(24) == 0) level.playLocalSound((double) ((float) pos.getX() + 0.5F), (double) ((float) pos.getY() + 0.5F), (double) ((float) pos.getZ() + 0.5F), "fire.fire", 1.0F + random.nextFloat(), random.nextFloat() * 0.7F + 0.3F, false);

	  double d0, d2, d1;
	  int i;
	  // An unsupported fire puts two particles on each burnable face, within 0.1 of that face. A
	  // supported fire puts three particles in the upper half of the cell.
	  if (!Level.hasSolidTop(level, pos.below()) && !Blocks.FIRE.canCatchFire(level, pos.below())) {
		 if (Blocks.FIRE.canCatchFire(level, pos.west())) for (int j3 = 0; j3 < 2; ++j3) {
			d0 = pos.getX() + random.nextDouble() * (double) 0.1F;
			d1 = pos.getY() + random.nextDouble();
			d2 = pos.getZ() + random.nextDouble();
			level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		 }

		 if (Blocks.FIRE.canCatchFire(level, pos.east())) for (int k3 = 0; k3 < 2; ++k3) {
			// The east face lies at x+1, so the offset is subtracted from it.
			d0 = pos.getX() + 1 - random.nextDouble() * (double) 0.1F;
			d1 = pos.getY() + random.nextDouble();
			d2 = pos.getZ() + random.nextDouble();
			level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		 }

		 if (Blocks.FIRE.canCatchFire(level, pos.north())) for (int l3 = 0; l3 < 2; ++l3) {
			d0 = pos.getX() + random.nextDouble();
			d1 = pos.getY() + random.nextDouble();
			d2 = pos.getZ() + random.nextDouble() * (double) 0.1F;
			level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		 }

		 if (Blocks.FIRE.canCatchFire(level, pos.south())) for (int i4 = 0; i4 < 2; ++i4) {
			d0 = pos.getX() + random.nextDouble();
			d1 = pos.getY() + random.nextDouble();
			d2 = pos.getZ() + 1 - random.nextDouble() * (double) 0.1F;
			level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		 }

		 if (Blocks.FIRE.canCatchFire(level, pos.above())) for (int j4 = 0; j4 < 2; ++j4) {
			d0 = pos.getX() + random.nextDouble();
			d1 = pos.getY() + 1 - random.nextDouble() * (double) 0.1F;
			d2 = pos.getZ() + random.nextDouble();
			level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
		 }
	  } else for (i = 0; i < 3; ++i) {
		 d0 = pos.getX() + random.nextDouble();
		 // The height runs from 0.5 to 1, keeping floor flames in the upper half of the cell.
		 d1 = pos.getY() + random.nextDouble() * 0.5D + 0.5D;
		 d2 = pos.getZ() + random.nextDouble();
		 level.addParticle(ParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D);
	  }
   }

   @Override
   public MapColor getMapColor(BlockState state) {
	  return MapColor.AIR;
   }

   @Override
   public RenderShape getRenderShape() {
	  return RenderShape.MODEL;
   }

   @Override
   public BlockState getStateForAge(int age) {
	  // Side flags keep their defaults; no neighbours are examined.
	  return this.defaultBlockState().setValue(AGE, age);
   }

   @Override
   public int getAge(BlockState state) {
	  return (Integer) state.getValue(AGE);
   }

   @Override
   protected StateDefinition createStateDefinition() {
	  // Lists all eight properties that the defaults and placement states set.
	  return new StateDefinition(this, new Property[]{AGE, NORTH, EAST, SOUTH, WEST, UPPER, FLIP, ALT});
   }
}
