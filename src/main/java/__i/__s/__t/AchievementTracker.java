/*
 * Keeps a Progress record per stat in a concurrent map, created on first write, and answers unlock
 * questions from it. An achievement counts as unlocked once its value is above zero, and is
 * available when it has no parent or its parent is unlocked; addIfAvailable adds only under that
 * condition, while addProgress overwrites the value.
 */
package __i.__s.__t;

import __i.__s.__r.Progress;
import __i.__s.__r.StatType;
import __i.__s.__z.__mm.ProgressSink;

import com.google.common.collect.Maps;

import java.util.Map;

public class AchievementTracker {
	protected final Map<Stat, Progress> progressMap = Maps.newConcurrentMap();

	public boolean hasProgress(Achievement achievement) {
		if ((this.getProgress(achievement) > 0)) {
			return true;
		}
		return false;
	}

	public boolean isAvailable(Achievement achievement) {
		if ((achievement.parent != null) && (!hasProgress(achievement.parent))) {
			return false;
		}
		return true;
	}

	/**
	 * Counts the ancestors without progress, up to the first one that has
	 * progress.
	 */
	public int countLockedAncestors(Achievement achievement) {
		if (hasProgress(achievement)) {
			return 0;
		}
		int i = 0;
		// Counts each parent without progress, stopping at the first unlocked one or the root;
		// with C under B under A and none unlocked, C gives 2.
		for (Achievement a = achievement.parent; (a != null)
				&& (!hasProgress(a)); i++) {
			a = a.parent;
		}
		return i;
	}

	public void addIfAvailable(ProgressSink tracker, Stat stat, int amount) {
		if (stat.isAchievement()) {
			if (isAvailable((Achievement) stat)) {
				// Builds on the stored value, so 3 plus 2 stores 5.
				addProgress(tracker, stat, getProgress(stat) + amount);
			}
		} else {
			addProgress(tracker, stat, getProgress(stat) + amount);
		}
	}

	public void addProgress(ProgressSink tracker, Stat stat, int value) {
		Progress s = this.progressMap.get(stat);
		if (s == null) {
			s = new Progress();
			progressMap.put(stat, s);
		}
		s.setValue(value);
	}

	public int getProgress(Stat stat) {
		Progress s = this.progressMap.get(stat);
		// A stat never written reads as zero.
		return s == null ? 0 : s.getValue();
	}

	public <T extends StatType> T getData(Stat stat) {
		Progress s = this.progressMap.get(stat);
		return s != null ? (T) s.getData() : null;
	}

	public <T extends StatType> T putData(Stat stat, T data) {
		Progress s = this.progressMap.get(stat);
		if (s == null) {
			s = new Progress();
			progressMap.put(stat, s);
		}
		s.setData(data);
		return data;
	}
}
