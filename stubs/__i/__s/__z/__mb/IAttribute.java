// Stand-in for the game's attribute type: its key, the attribute it derives from, its default and
// range, and whether the server sends its changes to the clients.
package __i.__s.__z.__mb;

public interface IAttribute {
    String getUnlocalizedName();

    IAttribute getParent();

    double getDefaultValue();

    double clampValue(double value);

    boolean isWatched();
}
