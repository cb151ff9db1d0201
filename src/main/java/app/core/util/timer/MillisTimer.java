/*
 * Keeps two nanoTime-based reference times, both starting at construction: startTime serves
 * hasElapsed and getElapsed, and lastTime serves a self-restarting interval check.
 */
package app.core.util.timer;

public final class MillisTimer {
	public double startTime = System.nanoTime() / 1000000L;
	private long lastTime = System.nanoTime() / 1000000L;

	public boolean hasElapsed(double time, boolean reset) {
		if (getElapsed() >= time) {
			if (reset) {
				reset();
			}
			return true;
		}
		return false;
	}

	public double getElapsed() {
		return (System.nanoTime() / 1000000L) - startTime;
	}

	public void reset() {
		startTime = System.nanoTime() / 1000000L;
	}

	private long now() {
		return System.nanoTime() / 1000000L;
	}

	public boolean hasElapsedSinceLast(double millis) {
		if (now() - lastTime >= millis) {
			// Restarting here on success makes repeated calls return true at most once per
			// interval.
			lastTime = now();
			return true;
		}
		return false;
	}
}
