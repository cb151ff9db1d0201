/*
 * Reusable event describing a block, its position and its bounding box. set refills all three, and
 * listeners may then swap the box and mark the event handled. handled is protected, so subclasses
 * can read or change it directly.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

import game.core.block.Block;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;

public class StateEvent implements Event {
	
	protected boolean handled;
	private Block block;
	private BlockPos pos;
	private BoundingBox boundingBox;

	/**
	 * Leaves handled unchanged, so a reused event keeps the previous handled state until
	 * setHandled is called.
	 */
	public void set(Block block, BlockPos pos, BoundingBox boundingBox) {
		this.block = block;
		this.pos = pos;
		this.boundingBox = boundingBox;
	}
	
	public BoundingBox getBoundingBox() {
		return boundingBox;
	}
	
	/**
	 * Of the three values, only the bounding box can be replaced by listeners.
	 */
	public void setBoundingBox(BoundingBox boundingBox) {
		this.boundingBox = boundingBox;
	}
	
	public BlockPos getPos() {
		return pos;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isHandled() {
		return handled;
	}

	public void setHandled(boolean handled) {
		this.handled = handled;
	}
}
