// Stand-in for the one whose stats progress (the player).
package __i.__s.__z.__mm;

public interface ProgressSink {
}
