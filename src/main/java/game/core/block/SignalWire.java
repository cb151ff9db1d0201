/*
 * Simulates a block that spreads a level through the world. On each randomTick it recomputes its
 * own level from its horizontal neighbours and the block above, and removes itself when nothing
 * sustains it. It then pushes into the block below, or, if the block below stops it, spreads
 * sideways toward the nearest drop found by a bounded search. Levels 0 to 7 count steps from a
 * source, with 0 the strongest, and values of 8 or more mark downward flow. randomTick must reset
 * strongSources before strengthFrom increments it.
 */
package game.core.block;

import game.core.block.material.Material;
import game.core.block.state.BlockState;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

public class SignalWire extends LevelledBlock {
	   /**
	    * A single field shared by every position of this block, so it holds only the count from
	    * the most recent randomTick: horizontal neighbours whose sourceStrength was exactly 0.
	    */
	   int strongSources;

	   protected SignalWire(Material material) {
	      super(material);
	   }

	   private void updatePower(World world, BlockPos pos, BlockState state) {
	      // Rewrites pos with the default state of getBlockType(blockType), carrying the current
	      // level, using flag 2.
	      world.setBlockState(pos, getBlockType(blockType).getDefaultState().withProperty(powerProperty, (Integer)state.getValue(powerProperty)), 2);
	   }

	   @Override
	   public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
	      int level = (Integer)state.getValue(powerProperty);
	      // Decay is added per sideways step. Lava outside a hot dimension decays by 2, so from 0
	      // it spreads as 2, 4, 6, and then 6+2=8 stops it; otherwise it reaches 7.
	      int decay = 1;
	      if (blockType == Material.LAVA && !world.dimension.isHot()) {
	         decay = 2;
	      }

	      int delay = tickRate(world);
	      if (level > 0) {
	         // -100 means no neighbour found yet; strengthFrom replaces it with the smallest
	         // non-negative strength.
	         int weakest = -100;
	         strongSources = 0;

	         for(Object direction : Direction.Plane.HORIZONTAL) {
	            weakest = strengthFrom(world, pos.offset((Direction)direction), weakest);
	         }

	         int newLevel = weakest + decay;
	         // For example, the weakest neighbour at 3 with decay 1 gives 4. A result of 8, or no
	         // neighbour at all (weakest is still -100), gives -1, which clears the block.
	         if (newLevel >= 8 || weakest < 0) {
	            newLevel = -1;
	         }

	         // A non-negative strength above forces downward flow: 3 above becomes 11, while 9
	         // above stays 9.
	         if (sourceStrength(world, pos.up()) >= 0) {
	            int above = sourceStrength(world, pos.up());
	            if (above >= 8) {
	               newLevel = above;
	            } else {
	               newLevel = above + 8;
	            }
	         }

	         // Water with two or more level-0 neighbours becomes a new source at 0 when it rests
	         // on a solid block or on a level-0 block of the same material.
	         if (strongSources >= 2 && blockType == Material.WATER) {
	            BlockState under = world.getBlockState(pos.down());
	            if (under.getBlock().getMaterial().isSolid()) {
	               newLevel = 0;
	            } else if (under.getBlock().getMaterial() == blockType && (Integer)under.getValue(powerProperty) == 0) {
	               newLevel = 0;
	            }
	         }

	         // Lava whose level is rising, and so weakening, waits four times longer on three of
	         // every four ticks (nextInt(4) != 0).
	         if (blockType == Material.LAVA && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0) {
	            delay *= 4;
	         }

	         if (newLevel == level) {
	            updatePower(world, pos, state);
	         } else {
	            level = newLevel;
	            if (newLevel < 0) {
	               // A negative level removes the block. Otherwise the new level is stored, the
	               // next update is scheduled and neighbours are told.
	               world.clearBlock(pos);
	            } else {
	               state = state.withProperty(powerProperty, newLevel);
	               world.setBlockState(pos, state, 2);
	               world.scheduleUpdate(pos, this, delay);
	               world.notifyNeighbors(pos, this);
	            }
	         }
	      } else {
	         updatePower(world, pos, state);
	      }

	      // Spreading uses the level just decided, not the level from the incoming state.
	      BlockState belowState = world.getBlockState(pos.down());
	      if (canConnect(world, pos.down(), belowState)) {
	         // Lava flowing onto water turns that block into stone and stops this tick.
	         if (blockType == Material.LAVA && world.getBlockState(pos.down()).getBlock().getMaterial() == Material.WATER) {
	            world.setBlock(pos.down(), Blocks.STONE.getDefaultState());
	            triggerMixEffects(world, pos.down());
	            return;
	         }

	         if (level >= 8) {
	            spreadTo(world, pos.down(), belowState, level);
	         } else {
	            // A level below 8 goes down as a falling level: 2 becomes 10.
	            spreadTo(world, pos.down(), belowState, level + 8);
	         }
	      } else if (level >= 0 && (level == 0 || canConnectTo(world, pos.down(), belowState))) {
	         Set<Direction> directions = findSources(world, pos);
	         int spreadLevel = level + decay;
	         if (level >= 8) {
	            // Falling flow reaching a floor restarts sideways at level 1.
	            spreadLevel = 1;
	         }

	         if (spreadLevel >= 8) {
	            return;
	         }

	         for(Direction direction : directions) {
	            spreadTo(world, pos.offset(direction), world.getBlockState(pos.offset(direction)), spreadLevel);
	         }
	      }
	   }

	   private void spreadTo(World world, BlockPos pos, BlockState state, int level) {
	      if (canConnect(world, pos, state)) {
	         // A non-air target is destroyed first: lava plays the mixing effects, and anything
	         // else drops as an item.
	         if (state.getBlock() != Blocks.AIR) {
	            if (blockType == Material.LAVA) {
	               triggerMixEffects(world, pos);
	            } else {
	               state.getBlock().dropBlockAsItem(world, pos, state, 0);
	            }
	         }

	         world.setBlockState(pos, getDefaultState().withProperty(powerProperty, level), 3);
	      }
	   }

	   /**
	    * Depth-first search that skips the side it came from. It returns the depth of the first
	    * open neighbour with open space below it, explores at most to depth 4, and returns 1000
	    * when it finds no drop.
	    */
	   private int searchDistance(World world, BlockPos pos, int depth, Direction from) {
	      int shortest = 1000;

	      for(Object direction : Direction.Plane.HORIZONTAL) {
	         if (direction != from) {
	            BlockPos neighborPos = pos.offset((Direction)direction);
	            BlockState neighborState = world.getBlockState(neighborPos);
	            if (!canConnectTo(world, neighborPos, neighborState)
	               && (neighborState.getBlock().getMaterial() != blockType || (Integer)neighborState.getValue(powerProperty) > 0)) {
	               if (!canConnectTo(world, neighborPos.down(), neighborState)) {
	                  return depth;
	               }

	               if (depth < 4) {
	                  int distance = searchDistance(world, neighborPos, depth + 1, ((Direction)direction).getOpposite());
	                  if (distance < shortest) {
	                     shortest = distance;
	                  }
	               }
	            }
	         }
	      }

	      return shortest;
	   }

	   private Set<Direction> findSources(World world, BlockPos pos) {
	      int shortest = 1000;
	      Set<Direction> directions = EnumSet.noneOf(Direction.class);

	      for(Object direction : Direction.Plane.HORIZONTAL) {
	         BlockPos neighborPos = pos.offset((Direction)direction);
	         BlockState neighborState = world.getBlockState(neighborPos);
	         if (!canConnectTo(world, neighborPos, neighborState)
	            && (neighborState.getBlock().getMaterial() != blockType || (Integer)neighborState.getValue(powerProperty) > 0)) {
	            int distance;
	            // Distance 0 means the drop is right beside pos; otherwise the search starts at
	            // depth 1.
	            if (canConnectTo(world, neighborPos.down(), world.getBlockState(neighborPos.down()))) {
	               distance = searchDistance(world, neighborPos, 1, ((Direction)direction).getOpposite());
	            } else {
	               distance = 0;
	            }

	            if (distance < shortest) {
	               directions.clear();
	            }

	            // Every direction tied for the smallest distance is kept. If no drop is within
	            // reach, all open directions tie at 1000 and are all returned.
	            if (distance <= shortest) {
	               directions.add((Direction)direction);
	               shortest = distance;
	            }
	         }
	      }

	      return directions;
	   }

	   // True when the block at pos stops the flow.
	   private boolean canConnectTo(World world, BlockPos pos, BlockState state) {
	      Block block = world.getBlockState(pos).getBlock();
	      // Doors, standing signs, ladders and reeds always stop the flow. Otherwise portal
	      // material stops it, or else the material's blocksMovement decides. The block is read
	      // from world, not from state.
	      return !(block instanceof DoorBlock)
	         && block != Blocks.STANDING_SIGN
	         && block != Blocks.LADDER
	         && block != Blocks.REEDS
	         ? (block.blockType == Material.PORTAL ? true : block.blockType.blocksMovement())
	         : true;
	   }

	   protected int strengthFrom(World world, BlockPos pos, int current) {
	      int strength = sourceStrength(world, pos);
	      if (strength < 0) {
	         return current;
	      } else {
	         if (strength == 0) {
	            // Counted before the check below, so falling neighbours (8 or more) are not
	            // counted even though they then act as 0.
	            ++strongSources;
	         }

	         if (strength >= 8) {
	            strength = 0;
	         }

	         // Keeps the minimum: current -100 with strength 3 gives 3, and then a strength of 10
	         // is treated as 0 and gives 0.
	         return current >= 0 && strength >= current ? current : strength;
	      }
	   }

	   private boolean canConnect(World world, BlockPos pos, BlockState state) {
	      Material material = state.getBlock().getMaterial();
	      // The target can be replaced only when it has a different material, is not lava, and
	      // does not stop the flow.
	      return material != blockType
	            && material != Material.LAVA
	            && !canConnectTo(world, pos, state)
	         ? true
	         : false;
	   }

	   @Override
	   public void neighborChanged(World world, BlockPos pos, BlockState state) {
	      if (!checkForMixing(world, pos, state)) {
	         // When checkForMixing returns false, the block is re-evaluated after one tickRate
	         // delay.
	         world.scheduleUpdate(pos, this, tickRate(world));
	      }
	   }
	}
