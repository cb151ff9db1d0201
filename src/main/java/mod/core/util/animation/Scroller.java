/*
 * Keeping the offset in an object lets every holder of the same instance see one value.
 */
package mod.core.util.animation;

/**
 * A scroll offset that the click GUI's panels share.
 */
public class Scroller {
    public int offset;

    public Scroller(int offset) {
        this.offset = offset;
    }
}
