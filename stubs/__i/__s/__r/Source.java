// Stand-in for a named source of the symbol engine, that labels and slots belong to.
package __i.__s.__r;

public interface Source {
    String getName();
}
