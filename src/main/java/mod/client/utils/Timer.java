package mod.client.utils;

public class Timer {

	private long lastTime;

	public Timer() {
		this.lastTime = 0;
	}
	
	public boolean hasElapsed(float time) {
		if (getTime() - lastTime >= time) {
			return true;
		}
		return false;
	}
	
	public void reset() {
		this.lastTime = this.getTime();
	}
	
	/**
	 * Milliseconds from nanoTime have an arbitrary origin, so they are only meaningful as
	 * differences.
	 */
	public long getTime() {
		return System.nanoTime() / (1000L * 1000L);
	}
	
	public long getElapsed() {
		return this.getTime() - this.lastTime;
	}
	
	public void setElapsed(long ms) {
		this.lastTime = this.getTime() - ms;
	}
	
	public boolean isReached(final float delay) {
		if (this.getElapsed() >= delay)
			return true;
		return false;
	}
}
