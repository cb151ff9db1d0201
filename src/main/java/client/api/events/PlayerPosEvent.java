/*
 * Reusable event holding horizontal X and Z offsets, an active flag and a sneaking flag. Both set
 * overloads overwrite active and the offsets but never sneaking, which only its own setter
 * changes.
 */
package client.api.events;

import com.darkmagician6.eventapi.events.Event;

public class PlayerPosEvent implements Event {
	
	private double offsetX;
	private double offsetZ;
	private boolean sneaking;
	private boolean active;

	public void set(boolean active, double x, double z) {
		this.active = active;
		this.offsetX = x;
		this.offsetZ = z;
	}

	/**
	 * Applies one offset to both axes; for example, set(true, 0.5) leaves offsetX and offsetZ both
	 * at 0.5.
	 */
	public void set(boolean active, double offset) {
		this.active = active;
		this.offsetZ = offset;
		this.offsetX = offset;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public double getOffsetX() {
		return offsetX;
	}

	public boolean isSneaking() {
		return this.sneaking;
	}

	public void setOffsetX(double offsetX) {
		this.offsetX = offsetX;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public double getOffsetZ() {
		return offsetZ;
	}

	public void setOffsetZ(double offsetZ) {
		this.offsetZ = offsetZ;
	}
}
