// Stand-in for the game's chunk-render switch that the visibility graph reads: while set, no block
// counts as solid and every chunk section is fully visible (no cave culling). Nothing sets it.
package __f.__s.__t;

public class ChunkState {
    public static boolean empty;
}
