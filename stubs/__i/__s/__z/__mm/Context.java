// Stand-in for the context that a symbol of the symbol engine is resolved in.
package __i.__s.__z.__mm;

public interface Context {
}
