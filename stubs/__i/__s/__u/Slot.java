// Stand-in for what a symbol of the symbol engine resolves to (the inventory container names its slots so too).
package __i.__s.__u;

public class Slot {
}
