// Stand-in for a slot of the symbol engine at an address of its source.
package __i.__s.__u;

import __i.__s.__r.Source;

public class BaseSlot extends Slot {
    protected final Source source;
    protected final int address;

    public BaseSlot(Source source, int address) {
        this.source = source;
        this.address = address;
    }
}
