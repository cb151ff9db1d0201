// Stand-in for the game's look of a mob's side heads: head i's yaw and pitch (degrees).
package __i.__s.__z.__me;

public interface TrailData {
    float getSegmentX(int head);

    float getSegmentAngle(int head);
}
