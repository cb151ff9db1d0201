// Stand-in for the kinds of a symbol of the symbol engine (the files name only the default one).
package __i.__s.__e;

public enum Kind {
    DEFAULT
}
