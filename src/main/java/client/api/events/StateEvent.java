package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.world.block.BlockType;
import game.world.geometry.BlockPosition;
import game.world.geometry.BoundingBox;

public class StateEvent implements Event {
	
	protected boolean handled;
	private BlockType getStateFromMeta;
	private BlockPosition current;
	private BoundingBox previous;

	/**
	 * Overwrites the three values but not handled, so a reused instance keeps the old handled
	 * flag.
	 */
	public void set(BlockType getStateFromMeta, BlockPosition current, BoundingBox previous) {
		this.getStateFromMeta = getStateFromMeta;
		this.current = current;
		this.previous = previous;
	}
	
	public BoundingBox getPrevious() {
		return previous;
	}
	
	/**
	 * Of the three values, only previous can be replaced by listeners.
	 */
	public void setPrevious(BoundingBox previous) {
		this.previous = previous;
	}
	
	public BlockPosition getCurrent() {
		return current;
	}

	public BlockType getStateFromMeta() {
		return getStateFromMeta;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
