/*
 * Event pairing a block state with a block position in public, mutable fields; the constructor
 * takes the state first.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public class PairEvent implements Event {
	
	public BlockState source;
	public BlockPos target;

	public PairEvent(BlockState source, BlockPos target) {
		this.target = target;
		this.source = source;
	}
}
