package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.world.geometry.BlockPosition;
import game.world.geometry.Facing;

/**
 * All fields are mutable, so listeners can replace the position and facing.
 */
public class StateTransitionEvent implements Event {
	
	private BlockPosition from;
	private Facing to;
	private boolean fromMeta;

	/**
	 * fromMeta starts false and changes only through setFromMeta.
	 */
	public StateTransitionEvent(BlockPosition from, Facing to) {
		this.from = from;
		this.to = to;
	}

	public BlockPosition getFrom() {
		return from;
	}

	public void setFrom(BlockPosition from) {
		this.from = from;
	}

	public Facing getTo() {
		return to;
	}

	public void setTo(Facing to) {
		this.to = to;
	}

	public void setFromMeta(boolean fromMeta) {
		this.fromMeta = fromMeta;
	}

	public boolean isFromMeta() {
		return fromMeta;
	}
}
