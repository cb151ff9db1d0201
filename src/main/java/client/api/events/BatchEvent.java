package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.world.block.state.BlockProperties;
import game.world.geometry.BlockPosition;
import game.world.geometry.BoundingBox;

import java.util.List;

public class BatchEvent implements Event {
	
	public BlockProperties first;
	public BlockPosition second;
	
	/**
	 * Stored as passed, so listener changes to it reach the caller's list.
	 */
	public List<BoundingBox> entries;
	
	public BatchEvent(BlockProperties first, BlockPosition second, List<BoundingBox> entries) {
		this.first = first;
		this.second = second;
		this.entries = entries;
	}
}
