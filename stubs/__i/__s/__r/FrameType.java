// Stand-in for the frame that an achievement's text is shown in.
package __i.__s.__r;

public enum FrameType {
    STANDARD,
    CHALLENGE
}
