// Stand-in for the game's goal selector: goals by priority (lower first); each tick a running goal
// that may not continue stops, and a goal that is not running starts when it may be used and no
// running goal of the same or a better priority holds any of its flags (a running goal of a worse
// priority that holds them is stopped); the running goals then tick.
package game.core.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();

    public void addTask(int priority, Goal goal) {
        addGoal(priority, goal);
    }

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    /** Takes a goal out (stopped first if it runs). */
    public void removeTask(Goal goal) {
        for (Entry entry : entries) {
            if (entry.goal == goal && entry.running) {
                entry.running = false;
                goal.stop();
            }
        }
        entries.removeIf(entry -> entry.goal == goal);
    }

    public boolean isRunning(Goal goal) {
        for (Entry entry : entries) {
            if (entry.goal == goal) {
                return entry.running;
            }
        }
        return false;
    }

    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.running = false;
                entry.goal.stop();
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && isFree(entry) && entry.goal.canUse()) {
                for (Entry other : entries) {
                    if (other.running && (other.goal.getFlags() & entry.goal.getFlags()) != 0) {
                        other.running = false;
                        other.goal.stop();
                    }
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    /**
     * A running goal of a worse priority never blocks a start here; in the game, one that cannot
     * be interrupted keeps its flags against better goals.
     */
    private boolean isFree(Entry entry) {
        for (Entry other : entries) {
            if (other.running && other.priority <= entry.priority && (other.goal.getFlags() & entry.goal.getFlags()) != 0) {
                return false;
            }
        }
        return true;
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
