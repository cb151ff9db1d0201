/*
 * Wall-clock timer built on System.currentTimeMillis around one lastTick value; hasElapsed uses a
 * strict greater-than, while the other checks accept equality.
 */
package app.core.util.timer;

public class TickTimer {
	/**
	 * Starts at 0, so checks before reset() compare against the epoch.
	 */
	public long lastTick = 0;

	public boolean hasElapsed(long time) {
		if (System.currentTimeMillis() - lastTick > time) {
			return true;
		}
		return false;
	}

	public long now() {
		return System.currentTimeMillis();
	}

	public void reset() {
		lastTick = System.currentTimeMillis();
	}

	public long getLastTick() {
		return lastTick;
	}

	// moves the last tick into the future by the given delay
	public void setDelay(int delay) {
		// After setDelay(500), hasElapsed(100) becomes true only once more than 600 ms have
		// passed, since elapsed time reads negative until the delay runs out.
		lastTick = (System.currentTimeMillis() + delay);

	}

	public boolean hasElapsedNano(long millis) {
		if (now() - lastTick >= millis) {
			return true;
		}
		return false;
	}

	public boolean hasElapsedNano(float millis) {
		if (now() - lastTick >= millis) {
			return true;
		}
		return false;
	}

	public boolean hasElapsedSinceTick(double millis) {
		if (System.currentTimeMillis() - lastTick >= millis) {
			return true;
		}
		return false;
	}

}
