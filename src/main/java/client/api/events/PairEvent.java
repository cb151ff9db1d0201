package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.world.block.state.BlockProperties;
import game.world.geometry.BlockPosition;

/**
 * Both fields are public and may be reassigned by any listener.
 */
public class PairEvent implements Event {
	
	public BlockProperties source;
	public BlockPosition target;

	public PairEvent(BlockProperties source, BlockPosition target) {
		this.target = target;
		this.source = source;
	}
}
