// Stand-in for the game's profiler: the named sections that are open (push opens one, pop closes
// the last); no timing.
package app.game.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler {
    private final Deque<String> sections = new ArrayDeque<>();

    public void push(String name) {
        sections.push(name);
    }

    public void pop() {
        sections.pop();
    }

    /** The open sections, innermost last, joined by dots ("" when none is open). */
    public String getCurrentSection() {
        StringBuilder path = new StringBuilder();
        sections.descendingIterator().forEachRemaining(s -> path.append(path.length() == 0 ? "" : ".").append(s));
        return path.toString();
    }
}
