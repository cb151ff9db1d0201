/*
 * Event carrying a block state, a block position and a list of bounding boxes in public, mutable
 * fields, so listeners can read or replace any of them.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;

import java.util.List;

public class BatchEvent implements Event {
	
	public BlockState first;
	public BlockPos second;
	
	/**
	 * Holds the caller's list itself, so adding or removing boxes here changes the list the caller
	 * passed in.
	 */
	public List<BoundingBox> entries;
	
	public BatchEvent(BlockState first, BlockPos second, List<BoundingBox> entries) {
		this.first = first;
		this.second = second;
		this.entries = entries;
	}
}
