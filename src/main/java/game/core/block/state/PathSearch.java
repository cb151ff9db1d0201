/*
 * Collects the blocks a push along one direction would move, starting next to the origin. search
 * resets the shared path and terminal lists, then explore walks each line backwards through slime
 * chains and forwards until air. checkSides recurses into the sideways neighbours of slime blocks.
 * reorder moves newly added entries in front of an entry their line runs into. terminals holds
 * blocks with mobility flag 1 that end a line instead of moving. A line past twelve entries, or a
 * forward block that is unpushable or the origin, fails the search.
 */
package game.core.block.state;

import com.google.common.collect.Lists;

import client.game.block.BlockPistonBase;
import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.List;

public class PathSearch {
	
	private final World world;
	private final BlockPos origin;
	private final BlockPos node;
	private final Direction dir;
	private final List<BlockPos> path;
	private final List<BlockPos> terminals;
	
	/**
	 * With direct false the walk direction is reversed and the search starts two blocks along the
	 * given direction instead of one.
	 */
	public PathSearch(World world, BlockPos origin, Direction dir, boolean direct) {
		this.world = world;
		this.path = Lists.newArrayList();
		this.terminals = Lists.newArrayList();
		this.origin = origin;
		if(direct) {
			this.dir = dir;
			this.node = origin.offset(dir);
		} else {
			this.dir = dir.getOpposite();
			this.node = origin.offsetBy(dir, 2);
		}
	}
	
	/**
	 * Clearing first lets one instance be searched again; getPath and getTerminals only hold
	 * results after this returns true.
	 */
	public boolean search() {
		this.path.clear();
		this.terminals.clear();
		Block state = world.getBlockState(node).getBlock();
		if(!BlockPistonBase.canPush(state, world, node, dir, false)) {
			// an immovable block can still be accepted when it is simply destroyed
			if(state.getMobilityFlag() == 1) {
				this.terminals.add(node);
				return true;
			}
			return false;
		}
		if(explore(node)) {
			// explore side-checks slime only in the range it just merged, so this pass covers
			// every slime entry in the final path.
			for(int i = 0; i < path.size(); i++) {
				BlockPos p = path.get(i);
				if(world.getBlockState(p).getBlock() == Blocks.SLIME && !checkSides(p)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	private boolean explore(BlockPos n) {
		Block s = world.getBlockState(n).getBlock();
		// Air, unpushable blocks, the origin and already listed blocks add nothing, so they count
		// as success rather than failure.
		if(s.getMaterial() == Material.AIR) {
			return true;
		}
		if(!BlockPistonBase.canPush(s, world, n, dir, false)) {
			return true;
		}
		if(n.equals(this.origin)) {
			return true;
		}
		if(path.contains(n)) {
			return true;
		}
		int depth = 1;
		if(depth + this.path.size() > this.MAX_LEN) {
			return false;
		}
		// walk backwards along a chain of sticky blocks
		while(s == Blocks.SLIME) {
			BlockPos next = n.offsetBy(dir.getOpposite(), depth);
			s = world.getBlockState(next).getBlock();
			if(s.getMaterial() == Material.AIR) {
				break;
			}
			if(!BlockPistonBase.canPush(s, world, next, dir, false)) {
				break;
			}
			if(next.equals(origin)) {
				break;
			}
			// A pushable non-slime block behind the chain is still counted before the loop ends:
			// slime at n with stone behind gives depth 2.
			depth++;
			if(depth + this.path.size() > this.MAX_LEN) {
				return false;
			}
		}
		int added = 0;
		// Adds the farthest block back first and n last, so the entries follow the push direction.
		for(int i = depth -1; i >= 0; i--) {
			this.path.add(n.offsetBy(this.dir.getOpposite(), i));
			added++;
		}
		int f = 1;
		while(true) {
			BlockPos cand = n.offsetBy(this.dir, f);
			// Hitting an already listed block means this line feeds into an earlier one, so its
			// new entries go ahead of that block.
			int idx = this.path.indexOf(cand);
			if(idx > -1) {
				reorder(added, idx);
				for(int j = 0; j <= idx + added; j++) {
					BlockPos q = this.path.get(j);
					if(world.getBlockState(q).getBlock() == Blocks.SLIME && !checkSides(q)) {
						return false;
					}
				}
				return true;
			} else {
				s = world.getBlockState(cand).getBlock();
				if(s.getMaterial() == Material.AIR) {
					return true;
				}
				// Unlike the backward walk, this block must move, so an unpushable block or the
				// origin fails the whole search.
				if(!BlockPistonBase.canPush(s, world, cand, dir, true) || cand.equals(origin)) {
					return false;
				}
				if(s.getMobilityFlag() == 1) {
					this.terminals.add(cand);
					return true;
				}
			}
			if(this.path.size() >= this.MAX_LEN) {
				return false;
			}
			this.path.add(cand);
			added++;
			f++;
		}
	}
	
	// moves the last "added" entries of the path in front of index "idx"
	private void reorder(int added, int idx) {
			// Path A,B,C,D,E with added 2 and idx 1 becomes A,D,E,B,C.
			List<BlockPos> p1 = Lists.newArrayList();
			List<BlockPos> p2 = Lists.newArrayList();
			List<BlockPos> p3 = Lists.newArrayList();
			p1.addAll(path.subList(0, idx));
			p2.addAll(path.subList(path.size() - added, path.size()));
			p3.addAll(path.subList(idx, path.size() - added));
			path.clear();
			path.addAll(p1);
			path.addAll(p2);
			path.addAll(p3);
	}

	/**
	 * Upper bound on path size, checked in explore before entries are added.
	 */
	private final int MAX_LEN = 12;
	
	/**
	 * Skips only the push direction, so the opposite side is explored too; this recursion into
	 * explore lets attached blocks join the search.
	 */
	private boolean checkSides(BlockPos n) {
		for(Direction d : Direction.values()) {
			if(d.getIndex() != this.dir.getIndex()) {
				if(!explore(n.offset(d))) {
					return false;
				}
			}
		}
		
		return true;
	}

	/**
	 * Returns the live list, which the next search clears.
	 */
	public List<BlockPos> getPath() {
		return this.path;
	}
	
	public List<BlockPos> getTerminals() {
		return this.terminals;
	}
	
}
