package __i.__s.__t;

import __i.__s.__w.StatBase;

/**
 * Wraps a stat, built from the stat's text.
 */
public class StatView extends StatBase {
	private final Stat stat;

	/**
	 * The stat must not be null, since its text is read at once.
	 */
	public StatView(Stat stat) {
		super(stat.text);
		this.stat = stat;
	}
}
