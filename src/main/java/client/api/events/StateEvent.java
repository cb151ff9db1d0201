package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;

public class StateEvent implements Event {
	
	protected boolean handled;
	private Block getStateFromMeta;
	private BlockPos current;
	private BoundingBox previous;

	/**
	 * Overwrites the three values but not handled, so a reused instance keeps the old handled
	 * flag.
	 */
	public void set(Block getStateFromMeta, BlockPos current, BoundingBox previous) {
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
	
	public BlockPos getCurrent() {
		return current;
	}

	public Block getStateFromMeta() {
		return getStateFromMeta;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
