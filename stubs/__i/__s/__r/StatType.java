// Stand-in for the game's kind of extra data that a stat may keep beside its count.
package __i.__s.__r;

public interface StatType {
}
