/*
 * Reusable event holding a rotation, a vertical position, a ground flag and a sneaking flag, all
 * of which listeners may overwrite. set fills the first four values and marks the event active,
 * while reset marks it inactive. Both also call the base class reset. Neither touches sneaking, so
 * it keeps its last value across reuse.
 */
package client.api.events;

public class MovementEvent extends BaseEvent {
	
	private boolean active;
	private float yaw;
	private float pitch;
	private double posY;
	private boolean onGround;

	/**
	 * Only setSneaking writes this flag; a reused event carries the previous value forward.
	 */
	private boolean sneaking;

	public void set(double posY, float yaw, float pitch, boolean onGround) {
		this.active = true;
		this.yaw = yaw;
		this.pitch = pitch;
		this.posY = posY;
		this.onGround = onGround;
		// resets only the base event state, the event stays active
		super.reset();
	}
	
	/**
	 * Clears only the active flag; yaw, pitch, posY and onGround keep their last values, so
	 * callers should check isActive before trusting them.
	 */
	@Override
	public void reset() {
		this.active = false;
		super.reset();
	}

	public boolean isActive() {
		return active;
	}
	
	public boolean isInactive() {
		return !active;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public double getPosY() {
		return posY;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isSneaking() {
		return this.sneaking;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void setPosY(double posY) {
		this.posY = posY;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}
}
