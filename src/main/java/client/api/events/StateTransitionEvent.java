/*
 * Event holding a block position and a direction, both replaceable by listeners, plus a fromMeta
 * flag that starts false and changes only through its setter.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.core.util.BlockPos;
import game.core.util.Direction;

public class StateTransitionEvent implements Event {
	
	private BlockPos from;
	private Direction to;
	private boolean fromMeta;

	public StateTransitionEvent(BlockPos from, Direction to) {
		this.from = from;
		this.to = to;
	}

	public BlockPos getFrom() {
		return from;
	}

	public void setFrom(BlockPos from) {
		this.from = from;
	}

	public Direction getTo() {
		return to;
	}

	public void setTo(Direction to) {
		this.to = to;
	}

	public void setFromMeta(boolean fromMeta) {
		this.fromMeta = fromMeta;
	}

	public boolean isFromMeta() {
		return fromMeta;
	}
}
