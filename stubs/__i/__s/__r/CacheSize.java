// Stand-in for the sizes of the section buffers, one for each render layer in the layers' order
// (solid, cut-out mipped, cut-out, translucent).
package __i.__s.__r;

public enum CacheSize {
    LARGE, SMALL, MEDIUM, HUGE
}
